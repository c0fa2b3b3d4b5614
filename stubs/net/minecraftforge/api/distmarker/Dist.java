// Stand-in for Forge 1.16.5 (not Forge itself): the two sides of the game.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
