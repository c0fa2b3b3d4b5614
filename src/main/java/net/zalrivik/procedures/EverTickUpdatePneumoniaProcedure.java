/*
 * Runs a pneumonia simulation for every player at the end of each player tick, on whichever side
 * fires the tick event. GlobalTrigger packs the player, its world and position into a dependency
 * map and hands it to executeProcedure, which reads and writes the player's capability variables.
 * While antibioticcooldown3 is not positive, a healthy player may catch the illness by a tiny
 * random roll gated on biome temperature, which sets Pneumonia to 168000. A sick player gets an
 * occasional cough sound and, by the band Pneumonia falls in and whether antibioticcooldown2 is
 * positive, timed effects of rising strength, a temperature floor of 38.6 and, in the last band,
 * periodic damage counted in countCough. Nothing here lowers Pneumonia.
 */
package net.zalrivik.procedures;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

/**
 * Holds no instance state; everything is static, and the only state kept across ticks and players
 * is countCough.
 */
public class EverTickUpdatePneumoniaProcedure {
	// Final-stage ticks of each player since its last damage; the client and server threads both
	// tick players.
	private static final Map<Entity, Double> countCough = Collections.synchronizedMap(new WeakHashMap<>());

	/**
	 * The annotation registers this class on the Forge event bus, so onPlayerTick runs for every
	 * player tick without explicit registration.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Only the END phase is handled, so each player runs the procedure once per tick
			// rather than twice.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Keys must match the names executeProcedure looks up; world and entity are the
				// two it requires.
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

	/**
	 * Can be called with any dependency map, not only from GlobalTrigger; it returns early unless
	 * both world and entity are non-null.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			// An absent key logs a warning, while a key present but mapped to null returns
			// silently.
			if (!dependencies.containsKey("world"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency world for procedure EverTickUpdatePneumonia!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure EverTickUpdatePneumonia!");
			return;
		}
		// The casts assume the map values have these types; a value of another type throws
		// ClassCastException here.
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Every capability read falls back to a fresh PlayerVariables when the capability is
		// absent, so reads never fail, but the writes below use ifPresent and then do nothing.
		// While antibioticcooldown3 is positive the whole procedure is skipped for this tick.
		if ((0) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown3) {
			// Zero or negative Pneumonia counts as healthy; any positive value is handled as an
			// active illness in the else branch.
			if ((0) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia) {
				// Rare chance to catch pneumonia, higher in cold biomes
				if (((15) > world.func_226691_t_(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
						.func_225486_c(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())) * 100)
						&& ((100) == (MathHelper.func_76136_a(new Random(), 1, 10000000)))) {
					{
						// The biome temperature at the player's block is multiplied by 100; below
						// 15 the roll succeeds only when nextInt, inclusive of both bounds,
						// returns exactly 100, which is 1 chance in 10,000,000 per tick. For
						// example, a temperature of 0.1 gives 10, which passes the first test.
						double _setval = (168000);
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Pneumonia = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (((30) > world.func_226691_t_(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
						.func_225486_c(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())) * 100)
						&& ((100) == (MathHelper.func_76136_a(new Random(), 1, 1000000000)))) {
					{
						// Reached when the first roll fails or the scaled temperature is 15 or
						// more; below 30 the player gets a second roll at 1 in 1,000,000,000. A
						// player at 10 who misses the first roll still takes this second one, and
						// at 30 or above no infection happens. Both branches start the illness at
						// 168000 and then call syncPlayerVariables.
						double _setval = (168000);
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Pneumonia = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				// The cough does not depend on the band: any positive Pneumonia plays it with a
				// chance of 1 in 1,000,000 per tick, rolled separately on each side that ticks.
				if (((100) == (MathHelper.func_76136_a(new Random(), 1, 1000000)))) {
					// On the server, passing a null player sends the sound to every nearby player;
					// the other branch plays it locally on the client.
					if (world instanceof World && !world.func_201670_d()) {
						((World) world).func_184133_a(null, new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("zalrivik:dry_cough")),
								SoundCategory.NEUTRAL, 1, 1);
					} else {
						((World) world).func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("zalrivik:dry_cough")),
								SoundCategory.NEUTRAL, 1, 1, false);
					}
				}
				// Bands are tested top down on Pneumonia: above 120000 only the cough applies, and
				// 80000 exclusive to 120000 inclusive is this first band. In this band a positive
				// antibioticcooldown2 matches none of the branches, because each later branch
				// requires 80000 or less.
				if (((120000) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia)
						&& ((80000) < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia)
						&& ((0) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
					// Each effect is added only when the player has no effect of that type at any
					// level, for 1200 ticks with the given amplifier and ambient and particles
					// off. So a weaker effect left from an earlier band blocks the stronger one
					// until it expires.
					if (!new Object() {
						boolean check(Entity _entity) {
							if (_entity instanceof LivingEntity) {
								// Scans the active effects and compares the effect type by
								// identity; the same check is repeated for each effect below.
								Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == Effects.field_76437_t)
										return true;
								}
							}
							return false;
						}
					}.check(entity)) {
						// The instanceof guard only matters for non-living entities; a player
						// always passes it.
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 0, (false), (false)));
					}
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 0, (false), (false)));
					}
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 0, (false), (false)));
					}
					// Raises the temperature to at least 38.6 and never lowers it; a value already
					// above 38.6 is kept.
					if ((38.6) > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
						{
							double _setval = (38.6);
							entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.temperture = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else if (((80000) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia)
						&& ((10000) < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia)
						&& ((0) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
					// Middle band, 10000 exclusive to 80000 inclusive, with no antibiotic
					// cooldown: the same three effects get amplifiers 2, 3 and 2, plus the same
					// temperature floor.
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 2, (false), (false)));
					}
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 3, (false), (false)));
					}
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 2, (false), (false)));
					}
					if ((38.6) > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
						{
							double _setval = (38.6);
							entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.temperture = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else if (((80000) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia)
						&& ((10000) < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia)
						&& ((0) < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
					// Same middle band but with antibioticcooldown2 positive: the effects drop
					// back to amplifier 0 and the temperature is left unchanged.
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 0, (false), (false)));
					}
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 0, (false), (false)));
					}
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 0, (false), (false)));
					}
				} else if (((10000) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia)
						&& ((0) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
					// Final band, any positive Pneumonia up to 10000 with no antibiotic cooldown,
					// deals 1 point of damage that bypasses armor. The counter is tested before
					// the increment at the end of the branch, so from an absent entry the first
					// hit lands on tick 61 and then every 60 ticks, since the reset to 0 is
					// followed by the increment to 1 in the same tick. The counter is not cleared
					// when the player leaves this band.
					if ((60.0) <= countCough.getOrDefault(entity, 0.0)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_70097_a(new DamageSource("\u0421\u043a\u043e\u043d\u0447\u0430\u043b\u0441\u044f").func_76348_h(), 1);
						// The reset runs even for an entity that is not a LivingEntity, so the
						// stored count never goes above 60.
						countCough.put(entity, 0.0);
					}
					// Strongest amplifiers, 4, 5 and 4, still applied only when no effect of that
					// type is active.
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 4, (false), (false)));
					}
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 5, (false), (false)));
					}
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 4, (false), (false)));
					}
					if ((38.6) > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
						{
							double _setval = (38.6);
							entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.temperture = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
					// merge starts an absent entry at 1.0; client and server hold separate player
					// objects, so each side keeps its own count.
					countCough.merge(entity, 1.0, Double::sum);
				} else if (((10000) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia)
						&& ((0) < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2)) {
					// Final band with antibioticcooldown2 positive: no damage and no counting, the
					// middle-band amplifiers 2, 3 and 2, and the temperature floor still applies.
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 1200, 2, (false), (false)));
					}
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 3, (false), (false)));
					}
					if (!new Object() {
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
					}.check(entity)) {
						if (entity instanceof LivingEntity)
							((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76419_f, 1200, 2, (false), (false)));
					}
					if ((38.6) > (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZalrivikModVariables.PlayerVariables())).temperture) {
						{
							double _setval = (38.6);
							entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.temperture = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
			}
		}
	}
}
