// Stand-in for Minecraft 1.16.5 (not the game itself): a potion effect. func_111185_a is the hook
// the game calls when the effect starts on an entity.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
	public Effect(EffectType type, int liquidColor) {
	}

	public void func_111185_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
	}
}
