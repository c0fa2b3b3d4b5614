/*
 * Drives a staged set of status effects and a temperture ceiling for each player on every tick,
 * keyed on the capability's Variola value and on antibioticcooldown2. GlobalTrigger listens for
 * the END phase of each player tick, packs the player and its position into a dependency map, and
 * calls executeProcedure, which reads only the entity. executeProcedure does nothing unless
 * Variola is above zero. It then runs the first matching branch of an if-else chain, chosen by the
 * Variola thresholds 168000, 420000, 432000 and 504000 and by whether antibioticcooldown2 is above
 * zero. Each branch adds the effects the entity lacks and lowers temperture to that branch's
 * ceiling, writing back through the capability and syncing it.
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
import net.zalrivik.potion.RashPotionEffect;

/**
 * Keeps no fields; everything it reads or changes lives in the entity's
 * PLAYER_VARIABLES_CAPABILITY data and in its effect collection.
 */
public class EverTickVariolaProcedure {
	/**
	 * Expects an Entity under the key "entity" and ignores every other key. Each capability read
	 * calls getCapability again and falls back to a fresh PlayerVariables when the capability is
	 * absent, while writes go through ifPresent. An entity without the capability is therefore
	 * read with default values and never written.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, whereas a key mapped to null returns silently; in both
		// cases nothing else runs.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure EverTickVariola!");
			return;
		}
		// The cast throws ClassCastException if the stored value is not an Entity.
		Entity entity = (Entity) dependencies.get("entity");
		// If Variola is at or below zero, or is NaN (every comparison with NaN is false), the
		// whole chain is skipped, so nothing is applied or lowered.
		if (0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).Variola) {
			// The branches are tested in order and only the first match runs. With a cooldown
			// above zero, this test and the next one both fail. So Variola = 200000 with
			// antibioticcooldown2 = 5 lands in the third branch, Variola = 100000 with a cooldown
			// of 0 lands here, and Variola = 450000 with a cooldown of 0 lands in the fifth
			// branch, because 450000 is not below 432000.
			if (168000.0 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).Variola
					&& !(0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
				// Each anonymous check scans the collection that func_70651_bq returns and reports
				// whether any entry's func_188419_a is the very same Effects instance (an identity
				// comparison); a non-living entity reports false. The effect is added only when it
				// is absent, so an existing instance is left untouched, whatever its amplifier or
				// remaining time.
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76437_t) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					// The EffectInstance arguments are the effect, a duration of 1200 ticks,
					// amplifier 0 and two false flags.
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 0, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76419_f) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 0, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76421_d) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 0, (false), (false)));
				}
				// This acts as a ceiling, not a setter: a temperture above 36.6 is pulled down to
				// 36.6 and a lower one is left alone. For example, 38.0 becomes 36.6 and 35.0
				// stays 35.0.
				if (36.6 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 36.6;
						// ifPresent writes only when the capability exists, and
						// syncPlayerVariables runs right after the assignment so the sync sees the
						// new value.
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.temperture = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else if (420000.0 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).Variola
					&& !(0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
				// Reached for 168000 <= Variola < 420000 with antibioticcooldown2 at or below
				// zero, because the earlier test already claimed lower Variola. In this branch the
				// ceiling is 39.4 and the effects use higher amplifiers.
				if (39.4 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 39.4;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.temperture = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76437_t) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					// Uses amplifier 3 here, and 2 for field_76419_f below. If the same effect is
					// still present from the earlier stage at amplifier 0, the check finds it, and
					// this stronger instance is not added until that one ends.
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 3, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76419_f) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 2, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76421_d) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 3, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == RashPotionEffect.potion) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					// RashPotionEffect.potion in this branch is the only effect added with the
					// last flag true; every other effect passes false for both flags.
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(
								new EffectInstance(RashPotionEffect.potion, 1200, 3, (false), (true)));
				}
			} else if (420000.0 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).Variola
					&& !(0.0 >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
				// The condition !(0.0 >= cooldown) means antibioticcooldown2 > 0. This branch
				// therefore catches any Variola from just above zero up to 420000 while the
				// cooldown runs, and applies the amplifier-0 set and the 36.6 ceiling of the first
				// stage.
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76437_t) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 0, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76419_f) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 0, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76421_d) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 0, (false), (false)));
				}
				if (36.6 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 36.6;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.temperture = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else if (432000.0 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).Variola
					&& !(0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
				// Covers 420000 <= Variola < 432000 with no cooldown: only the 36.6 ceiling and an
				// amplifier-0 rash, with none of the three Effects entries.
				if (36.6 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 36.6;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.temperture = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == RashPotionEffect.potion) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_195064_c(
								new EffectInstance(RashPotionEffect.potion, 1200, 0, (false), (false)));
				}
			} else if (504000.0 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).Variola
					&& !(0.0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
				// Covers 432000 <= Variola < 504000 with no cooldown: the 39.4 ceiling plus the
				// three Effects entries at amplifier 0.
				if (39.4 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 39.4;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.temperture = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76437_t) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 0, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76419_f) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 0, (false), (false)));
				}
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76421_d) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity))) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity)
								.func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 0, (false), (false)));
				}
			} else if (504000.0 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).Variola
					&& !(0.0 >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)
					&& 37.2 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
				{
					// Reached for 420000 <= Variola < 504000 with antibioticcooldown2 above zero
					// and temperture above 37.2; it only lowers temperture to 37.2 and adds no
					// effects. For example, a temperture of 38.5 becomes 37.2. A Variola of 504000
					// or more matches no branch at all, so nothing changes.
					double _setval = 37.2;
					entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.temperture = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}

	// Runs the procedure at the end of every player tick.
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * Forge registers this handler through the enclosing EventBusSubscriber annotation, which
		 * needs the method to stay static.
		 */
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// PlayerTickEvent fires in both the START and END phases, so checking END makes the
			// procedure run once per tick instead of twice.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				// x, y, z, world and event are collected into the map, but executeProcedure reads
				// only "entity".
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// A new map is built on every tick, so nothing carries over between calls.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				EverTickVariolaProcedure.executeProcedure(dependencies);
			}
		}
	}
}
