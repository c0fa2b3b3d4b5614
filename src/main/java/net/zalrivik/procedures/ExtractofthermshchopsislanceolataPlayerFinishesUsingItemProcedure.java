/*
 * Reads the player-variables capability. When extractofthermshchopsislanceolata is nonzero and
 * Cold is positive, it halves Cold, syncs it, and adds a 2-tick Effects.field_76436_u with visible
 * particles. When that value is zero, it adds the same effect for 2400 ticks instead and leaves
 * Cold alone.
 */
package net.zalrivik.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

public class ExtractofthermshchopsislanceolataPlayerFinishesUsingItemProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure ExtractofthermshchopsislanceolataPlayerFinishesUsingItem!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A nonzero value with Cold at zero or below falls through both inner steps and changes
		// nothing.
		if (0 != (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).extractofthermshchopsislanceolata) {
			if (0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).Cold) {
				{
					// The halving is floating-point, because the result is stored through a
					// double: a Cold of 10 becomes 5, and 1 becomes 0.5.
					double _setval = (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).Cold / 2;
					entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.Cold = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76436_u, 2, 0, false, true));
			}
		} else {
			// The zero case gives the same effect and amplifier, but 1200 times longer (2400 ticks
			// against 2).
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76436_u, 2400, 0, false, true));
		}
	}
}
