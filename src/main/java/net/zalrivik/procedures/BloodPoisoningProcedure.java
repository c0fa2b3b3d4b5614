/*
 * Drives blood poisoning on every player tick. The nested subscriber catches the END phase, packs
 * position, world, entity and event into a map, and runs executeProcedure, which reads only the
 * entity. While BloodPoisoning is positive and antibioticcooldown2 is at 0 or below, a value under
 * 24000 pins the temperature and keeps four status effects on the player. When either test fails,
 * BloodPoisoning is zeroed, so the 18000 cooldown set by AntibioticLvl2Procedure clears the
 * infection on the next tick.
 */
package net.zalrivik.procedures;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

public class BloodPoisoningProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Filtering to END makes the procedure run once per tick instead of once for each
			// phase.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", i);
				dependencies.put("y", j);
				dependencies.put("z", k);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure BloodPoisoning!");

			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Both tests must pass. If BloodPoisoning is 0 or below, or antibioticcooldown2 is above
		// 0, control goes to the else.
		if (0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).BloodPoisoning && (0 >= (entity
						.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
			// Values of 24000 or more pass the outer test but skip everything here, so nothing
			// changes that tick. For example, 30000 with no cooldown leaves temperature and
			// effects as they are.
			if ((24000 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).BloodPoisoning)) {
				// Readings below 40.4 are set to 40.2; a reading of 40.4 or higher is kept.
				if (40.4 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 40.2;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.temperture = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Each effect is added only when the player has no instance of it, so an active
				// one is never refreshed and is re-applied on the first tick after it ends. The
				// last two EffectInstance arguments are false, which turns off the ambient flag
				// and the particles.
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76421_d)
									return true;
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 5, (false), (false)));
				}
				// Same pattern; every effect here lasts 1200, with amplifiers 5, 3, 4 and 5 in
				// order.
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76419_f)
									return true;
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 3, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76431_k)
									return true;
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76431_k, 1200, 4, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76437_t)
									return true;
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity) {
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 5, (false), (false)));
				}
			}
		} else {
			{
				// Reached on either failing test: a value at 0 or below is normalised to 0, and an
				// active antibioticcooldown2 wipes a positive BloodPoisoning.
				double _setval = 0;
				entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.BloodPoisoning = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
