/*
 * Registers a harmful effect named rash that has no behaviour of its own. The constructor puts a
 * handler on the mod event bus, which registers one EffectCustom when Forge fires the effect
 * registry event; after that the object holder fills the static potion field.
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
public class RashPotionEffect extends ZalrivikModElements.ModElement {
	@ObjectHolder("zalrivik:rash")
	public static final Effect potion = null;

	public RashPotionEffect(ZalrivikModElements instance) {
		super(instance, 39);
		// The handler must be subscribed before the effect registry event fires; otherwise no rash
		// effect exists and potion stays null.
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
			super(EffectType.HARMFUL, -3407872);
			setRegistryName("rash");
		}
	}
}
