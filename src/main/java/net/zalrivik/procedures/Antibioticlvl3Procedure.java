/*
 * Applies the third antibiotic: it sets antibioticcooldown3 to 18000, zeroes Variola, AtraMors and
 * Pneumonia wherever they are above zero, and then deals 19 damage. Each read uses orElse with a
 * fresh PlayerVariables, so an entity without the capability reads defaults, and the matching
 * ifPresent write then does nothing. The damage step follows the second antibiotic with a
 * threshold of 19. If the hit would leave health at 19 or below and zalrivik:death_antibiotic is
 * incomplete, its remaining criteria are granted first.
 */
package net.zalrivik.procedures;

import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

public class Antibioticlvl3Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure Antibioticlvl3!");

			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			double _setval = 18000;
			entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.antibioticcooldown3 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Only positive values are reset; zero or a negative reading is left untouched.
		if (0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).Variola) {
			{
				double _setval = 0;
				entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Variola = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if (0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).AtraMors) {
			{
				double _setval = 0;
				entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AtraMors = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if (0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia) {
			{
				double _setval = 0;
				entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Pneumonia = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if (0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia) {
			{
				double _setval = 0;
				entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Pneumonia = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Grouped as (a server player in a server world with the advancement done) or (health
		// above 19). Health 25 takes the direct damage path, while health 12 with the advancement
		// incomplete grants it first. Non-living entities read -1 and go to the else.
		if (entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld
				&& ((ServerPlayerEntity) entity).func_192039_O()
						.func_192747_a(((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
								.func_192778_a(new ResourceLocation("zalrivik:death_antibiotic")))
						.func_192105_a()
				|| !(19 >= (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1))) {
			entity.func_70097_a(DamageSource.field_76377_j, 19);
		} else {
			// The dose is about to kill the player: grant the advancement first
			if (entity instanceof ServerPlayerEntity) {
				Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
						.func_192778_a(new ResourceLocation("zalrivik:death_antibiotic"));
				AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
				// Granting every remaining criterion makes the advancement done, so a later dose
				// at low health takes the first branch without granting again.
				if (!_ap.func_192105_a()) {
					for (String _criterion : _ap.func_192107_d())
						((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, _criterion);
				}
			}
			// The else still deals the full 19, so the grant never replaces the damage.
			entity.func_70097_a(DamageSource.field_76377_j, 19);
		}
	}
}
