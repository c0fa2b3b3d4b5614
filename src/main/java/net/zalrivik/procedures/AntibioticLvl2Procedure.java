/*
 * Applies the second antibiotic: it sets antibioticcooldown2 to 18000, clears Flu, and then deals
 * 3 damage to the entity. Both writes go through the player-variables capability and are synced at
 * once, and entities lacking it skip them silently. If the dose would leave the player at 3 health
 * or below and zalrivik:death_antibiotic is not yet done, its remaining criteria are granted
 * before the damage lands.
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

public class AntibioticLvl2Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure AntibioticLvl2!");

			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			double _setval = 18000;
			entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.antibioticcooldown2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Flu = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The && binds tighter than ||, so this reads as (a server player in a server world with
		// the advancement done) or (health above 3). For example, health 10 takes this branch,
		// while health 2.5 with the advancement undone goes to the else. Non-living entities read
		// -1, fail the health test and also land in the else.
		if (entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld
				&& ((ServerPlayerEntity) entity).func_192039_O()
						.func_192747_a(((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
								.func_192778_a(new ResourceLocation("zalrivik:death_antibiotic")))
						.func_192105_a()
				|| !(3 >= (entity instanceof LivingEntity ? ((LivingEntity) entity).func_110143_aJ() : -1))) {
			entity.func_70097_a(DamageSource.field_76377_j, 3);
		} else {
			// The dose is about to kill the player: grant the advancement first
			if (entity instanceof ServerPlayerEntity) {
				Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
						.func_192778_a(new ResourceLocation("zalrivik:death_antibiotic"));
				AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
				// Criteria are granted only while the advancement is incomplete, so a repeat
				// lethal dose grants nothing again.
				if (!_ap.func_192105_a()) {
					for (String _criterion : _ap.func_192107_d())
						((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, _criterion);
				}
			}
			// Damage is the same 3 on both branches; only the advancement grant differs.
			entity.func_70097_a(DamageSource.field_76377_j, 3);
		}
	}
}
