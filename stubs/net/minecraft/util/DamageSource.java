// Stand-in for Minecraft 1.16.5 (not the game itself): a kind of damage.
package net.minecraft.util;

public class DamageSource {
	public static final DamageSource field_76377_j = new DamageSource("generic");
	public DamageSource(String damageType) {
	}

	/** The stand-in has no armor to bypass. */
	public DamageSource func_76348_h() {
		return this;
	}
}
