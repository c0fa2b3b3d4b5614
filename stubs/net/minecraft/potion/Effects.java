// Stand-in for Minecraft 1.16.5 (not the game itself): the game's own effects that the mod uses.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
	public static final Effect field_76421_d = register("slowness");
	public static final Effect field_76419_f = register("mining_fatigue");
	public static final Effect field_76431_k = register("nausea");
	public static final Effect field_76437_t = register("weakness");
	public static final Effect field_76440_q = register("blindness");
	public static final Effect field_76438_s = register("hunger");
	public static final Effect field_82731_v = register("wither");
	public static final Effect field_76436_u = register("poison");

	private static Effect register(String name) {
		// Colour 0 for all here; the game's effects have their own colours, and some change
		// attributes.
		Effect effect = new Effect(EffectType.HARMFUL, 0).setRegistryName("minecraft:" + name);
		ForgeRegistries.POTIONS.register(effect);
		return effect;
	}
}
