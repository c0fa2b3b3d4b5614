/*
 * Registers a beneficial effect named artemisia_tea_effect that carries no behaviour of its own.
 * The constructor subscribes a handler to the mod event bus; when Forge fires the effect registry
 * event, the handler registers a fresh EffectCustom, and the object holder then fills the static
 * potion field.
 */
package net.zalrivik.potion;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;
import net.zalrivik.ZalrivikModElements;

@ZalrivikModElements.ModElement.Tag
public class ArtemisiaTeaEffectPotionEffect extends ZalrivikModElements.ModElement {
	@ObjectHolder("zalrivik:artemisia_tea_effect")
	public static final Effect potion = null;

	public ArtemisiaTeaEffectPotionEffect(ZalrivikModElements instance) {
		super(instance, 40);
		// The handler must be on the mod bus before the effect registry event fires; until
		// registration, potion stays null.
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
			super(EffectType.BENEFICIAL, -10040320);
			setRegistryName("artemisia_tea_effect");
		}
	}
}
