// Stand-in for Minecraft 1.16.5 (not the game itself): kinds of effect.
package net.minecraft.potion;

public enum EffectType {
	BENEFICIAL, HARMFUL, NEUTRAL
}
