// Stand-in for Minecraft 1.16.5 (not the game itself): a kind of damage.
package net.minecraft.util;

public class DamageSource {
	public static final DamageSource field_76377_j = new DamageSource("generic");
	public final String damageType;
	public boolean bypassesArmor;

	public DamageSource(String damageType) {
		this.damageType = damageType;
	}

	public DamageSource func_76348_h() {
		bypassesArmor = true;
		return this;
	}
}
