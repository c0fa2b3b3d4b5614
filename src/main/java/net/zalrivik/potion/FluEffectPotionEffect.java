/*
 * Registers a harmful effect named flu_effect and hands each func_111185_a call on to
 * FluEffectEffectStartedappliedProcedure. Construction subscribes a handler to the mod event bus;
 * that handler registers a new EffectCustom during the effect registry event, and the object
 * holder then fills potion. The handoff is a map holding the entity, its world and its current
 * coordinates.
 */
package net.zalrivik.potion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;
import net.zalrivik.ZalrivikModElements;
import net.zalrivik.procedures.FluEffectEffectStartedappliedProcedure;

@ZalrivikModElements.ModElement.Tag
public class FluEffectPotionEffect extends ZalrivikModElements.ModElement {
	@ObjectHolder("zalrivik:flu_effect")
	public static final Effect potion = null;

	public FluEffectPotionEffect(ZalrivikModElements instance) {
		super(instance, 51);
		// Without this subscription the registry event never reaches the handler, and potion stays
		// null.
		FMLJavaModLoadingContext.get().getModEventBus().register(new EffectRegisterHandler());
	}

	private static class EffectRegisterHandler {
		@SubscribeEvent
		public void registerEffect(RegistryEvent.Register<Effect> event) {
			event.getRegistry().register(new EffectCustom());
		}
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.HARMFUL, -6710887);
			setRegistryName("flu_effect");
		}

		@Override
		public void func_111185_a(LivingEntity entity, AttributeModifierManager attributeMapIn, int amplifier) {
			// The world comes from the entity itself, so the procedure always acts in the entity's
			// own world.
			World world = entity.field_70170_p;
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// Only entity, x, y, z and world go in; the amplifier passed to this method is
			// dropped, so every amplifier leads to the same procedure input.
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", world);
			FluEffectEffectStartedappliedProcedure.executeProcedure($_dependencies);
		}
	}
}
