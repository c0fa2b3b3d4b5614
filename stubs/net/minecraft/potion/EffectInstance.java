// Stand-in for Minecraft 1.16.5 (not the game itself): an effect on an entity, with its ticks left.
package net.minecraft.potion;

public class EffectInstance {
	private final Effect potion;
	public int duration;
	public final int amplifier;

	public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Effect func_188419_a() {
		return potion;
	}
}
