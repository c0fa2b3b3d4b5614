/*
 * Runs once at the end of each player tick: GlobalTrigger packs the player into a dependency map,
 * and executeProcedure reads AtraMors and AtraMorsVaccine from the player-variables capability to
 * pick one of three bands. Each band passes new 1200-tick EffectInstance objects to func_195064_c
 * for a fixed set of Effects constants, skipping any type already present in func_70651_bq. It
 * also lifts temperture to a floor when it is below it. Reads fall back to a fresh PlayerVariables
 * when the capability is absent, while writes go through ifPresent, so temperture is only stored
 * when the capability exists.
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

/**
 * Holds only static code: executeProcedure can be called directly with a map, and the nested
 * GlobalTrigger calls it from the event bus.
 */
public class EveryTickProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing entity logs a warning only when the key is absent altogether; a key mapped to
		// null returns silently. Either way nothing else runs, since every later step reads the
		// entity.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure EveryTick!");
			return;
		}
		// Whatever is stored under "entity" must be an Entity, or this cast throws
		// ClassCastException.
		Entity entity = (Entity) dependencies.get("entity");
		// AtraMors of zero or less skips all three bands. Besides the case in the comment below,
		// there is one more gap: AtraMors of 120000 or more with AtraMorsVaccine above zero
		// matches none of the branches, so that player is left as is.
		if (0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).AtraMors) {
			// This band is 120000 <= AtraMors < 408000 with AtraMorsVaccine <= 0. AtraMors of 408000
			// or more matches no branch, so this procedure leaves the entity unchanged.
			if (408000 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).AtraMors && 120000 <= (entity
							.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).AtraMors && 0 >= (entity
							.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).AtraMorsVaccine) {
				// Each anonymous check object walks the collection from func_70651_bq and returns
				// true on the first entry whose func_188419_a is the same Effects constant,
				// compared by reference. A non-living entity yields false, and the instanceof test
				// after the call keeps the cast from running. So a new effect is handed over only
				// when none of that type is listed, rather than on every tick.
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76431_k) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76431_k, 1200, 4, false, false));
				// Same check-then-add pattern for the next constant. In this band the amplifiers
				// run 4, 3, 1, 3, 5, 1 across the six constants, each for 1200 ticks with both
				// boolean flags false.
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76440_q) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76440_q, 1200, 3, false, false));
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76438_s) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76438_s, 1200, 1, false, false));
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
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 3, false, false));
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
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 5, false, false));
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
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 1, false, false));
				// Raises temperture to at least 39.4 but never lowers it: 37.0 becomes 39.4, while
				// 40.2 stays 40.2. The read uses orElse, so without the capability the comparison
				// is made against a fresh PlayerVariables and the write below is skipped.
				if (39.4 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 39.4;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									// The value is stored and syncPlayerVariables is called inside
									// the same lambda, so a sync happens only when a write did.
									capability.temperture = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
			} else if (120000 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).AtraMors && 0 >= (entity
							.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).AtraMorsVaccine) {
				// Below 120000 with no positive vaccine value, the floor is the same 39.4, but
				// here it is applied before the effects rather than after them.
				if (39.4 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 39.4;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.temperture = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// This band gives the shared constants higher amplifiers than the band above (6,
				// 4, 3, 7, 6, 6 against 4, 3, 1, 3, 5, 1) and adds a seventh constant,
				// Effects.field_82731_v, at amplifier 0.
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76431_k) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76431_k, 1200, 6, false, false));
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76440_q) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76440_q, 1200, 4, false, false));
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76438_s) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76438_s, 1200, 3, false, false));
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
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 7, false, false));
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
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 6, false, false));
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
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 6, false, false));
				// The seventh constant follows the same rule as the others: it is added only when
				// no effect of its type is already listed.
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_82731_v) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_82731_v, 1200, 0, false, false));
			} else if (120000 > (entity
					.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).AtraMors && 0 < (entity
							.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).AtraMorsVaccine) {
				// With any positive AtraMorsVaccine and AtraMors below 120000, the floor drops to
				// 37.1: a temperture of 36.5 becomes 37.1, and 38.0 is kept.
				if (37.1 > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
					{
						double _setval = 37.1;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.temperture = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// Only two constants are checked in this band, both at amplifier 0, the lowest
				// level, each for 1200 ticks.
				if (!(new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == Effects.field_76431_k) {
									return true;
								}
							}
						}
						return false;
					}
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76431_k, 1200, 0, false, false));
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
				}.check(entity)) && entity instanceof LivingEntity)
					((LivingEntity) entity)
							.func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 0, false, false));
			}
		}
	}

	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// PlayerTickEvent fires in both a START and an END phase each tick; filtering on END
			// makes the procedure run once per tick for each player.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// x, y, z, world and event are packed alongside the entity, but executeProcedure
				// reads only "entity" from the map, so those values do not affect the result.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}
}
