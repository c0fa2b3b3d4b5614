// Stand-in for Minecraft 1.16.5 (not the game itself): sound categories.
package net.minecraft.util;

public enum SoundCategory {
	NEUTRAL, PLAYERS
}
