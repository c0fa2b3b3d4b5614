/*
 * Drives a per-player flu model from each player tick. The END-phase handler packs the player's
 * position, world, entity and event into a string-keyed map and passes it to executeProcedure.
 * That method reads and writes the player's capability fields antibioticcooldown3, Flu,
 * FluVaccine, antibioticcooldown1 and temperture, syncing after each write. A healthy player may
 * catch the flu by chance where the scaled biome value is low. A carrier occasionally coughs and
 * may pass the flu to a nearby player, and once Flu falls under a threshold gets status effects
 * and a raised temperature floor. Within this procedure Flu is only ever written as 168000.
 */
package net.zalrivik.procedures;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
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

public class EverTickUpdateProcedure {
	/**
	 * Registration on the Forge event bus lets the static handler below receive player ticks
	 * without an instance.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Each player tick fires in a START and an END phase; keeping only END runs the
			// procedure once per player per tick.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = event.player.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// Keys must match those executeProcedure reads; x, y, z and event are packed, but
				// only world and entity are read there.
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
		// A missing key logs a warning, while a key present with a null value returns silently;
		// either way nothing else runs.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency world for procedure EverTickUpdate!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure EverTickUpdate!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Every capability read falls back to a fresh PlayerVariables when the capability is
		// absent, so such an entity sees that default's field values instead of an exception. A
		// positive antibioticcooldown3 skips the whole procedure, including spread and symptoms.
		if (((entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables()).antibioticcooldown3)) <= (0)) {
			// Flu at or below 0 counts as healthy and any positive value as infected. There are
			// two infection tiers. The first needs a scaled value under 15 and a draw of exactly
			// 100 from 1 to 100000, which is 1 in 100000 per tick. The second needs a value under
			// 30 and odds of 1 in 10000000. A spot scaled to 10 that misses the first draw still
			// gets the second, rarer draw. A positive FluVaccine blocks both tiers.
			if (((entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables()).Flu)) <= (0)) {
				// Colder biomes give a small random chance of catching the flu
				if ((15) > ((100) * world
						.func_226691_t_(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
						.func_225486_c(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())))
						&& ((100) == (MathHelper.func_76136_a(new Random(), 1, 100000))) && !((((entity
								.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
										new ZalrivikModVariables.PlayerVariables())).FluVaccine)) > (0))) {
					{
						// 168000 is the starting Flu of a new infection; the symptom branches
						// below need it to be at least 15000 lower, under 153000.
						double _setval = 168000;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.Flu = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((30) > ((100) * world
						.func_226691_t_(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
						.func_225486_c(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())))
						&& ((100) == (MathHelper.func_76136_a(new Random(), 1, 10000000))) && !((((entity
								.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
										new ZalrivikModVariables.PlayerVariables())).FluVaccine)) > (0))) {
					{
						// Same infection value as the colder tier; only the odds differ.
						double _setval = 168000;
						entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.Flu = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
			} else {
				// While infected, each tick has a 1 in 10000 chance of a cough and a possible
				// spread.
				if ((100) == (MathHelper.func_76136_a(new Random(), 1, 10000))) {
					// func_201670_d selects which of the two sound calls plays zalrivik:cough_cold
					// at the player's coordinates, both at volume 1 and pitch 1.
					if (world instanceof World && !world.func_201670_d()) {
						((World) world).func_184133_a(null,
								new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zalrivik:cough_cold")),
								SoundCategory.PLAYERS, 1, 1);
					} else {
						((World) world).func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zalrivik:cough_cold")),
								SoundCategory.PLAYERS, 1, 1, false);
					}
					// After a cough, a draw of 1 or 2 from 1 to 10 gives a 2 in 10 chance to
					// infect one nearby player.
					if ((2) >= (MathHelper.func_76136_a(new Random(), 1, 10))) {
						{
							double _setval = 168000;
							// Each of the six box bounds takes its own draw of 2 to 6 halved, so
							// every half-width is 1 to 3 blocks and the box can be lopsided. The
							// carrier itself is left out, so the nearest other server player is taken.
							Entity _ent = world.func_175647_a(ServerPlayerEntity.class,
									new AxisAlignedBB(
											entity.func_226277_ct_() - (MathHelper.func_76136_a(new Random(), 2, 6) / 2d),
											entity.func_226278_cu_() - (MathHelper.func_76136_a(new Random(), 2, 6) / 2d),
											entity.func_226281_cx_() - (MathHelper.func_76136_a(new Random(), 2, 6) / 2d),
											entity.func_226277_ct_() + (MathHelper.func_76136_a(new Random(), 2, 6) / 2d),
											entity.func_226278_cu_() + (MathHelper.func_76136_a(new Random(), 2, 6) / 2d),
											entity.func_226281_cx_() + (MathHelper.func_76136_a(new Random(), 2, 6) / 2d)),
									_e -> _e != entity).stream().sorted((_entcnd1, _entcnd2) -> Double.compare(
											_entcnd1.func_70092_e(entity.func_226277_ct_(), entity.func_226278_cu_(),
													entity.func_226281_cx_()),
											_entcnd2.func_70092_e(entity.func_226277_ct_(), entity.func_226278_cu_(),
													entity.func_226281_cx_())))
									.findFirst().orElse(null);
							// With no other server player inside the box, nobody is infected. The
							// target's FluVaccine and current Flu are not checked, so its Flu is
							// set to 168000 regardless.
							if (_ent != null) {
								_ent.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent((capability) -> {
											capability.Flu = _setval;
											capability.syncPlayerVariables(_ent);
										});
							}
						}
					}
				}
				// 153 * 1000 = 153000. Symptoms start once Flu is under this value. With
				// antibioticcooldown1 at or below 0 the full set applies; otherwise the milder
				// else-if branch runs.
				if (((153 * 1000) > ((entity
						.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
								new ZalrivikModVariables.PlayerVariables())).Flu))
						&& ((entity
								.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables()).antibioticcooldown1) <= (0))) {
					// Each anonymous check scans the active effects and returns true on a match.
					// An effect is only added when it is not already active, so a running effect
					// keeps its remaining duration instead of being refreshed every tick.
					if (!(new Object() {
						public boolean check(Entity _entity) {
							if (_entity instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == Effects.field_76421_d)
										return true;
								}
							}
							return false;
						}
					}.check(entity))) {
						// 20 * 60 = 1200 ticks at amplifier 0; the two false flags are the
						// constructor's ambient and particle settings.
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity).func_195064_c(
									new EffectInstance(Effects.field_76421_d, 20 * 60, 0, false, false));
						}
					}
					// Second effect, with the same already-active check and the same duration.
					if (!(new Object() {
						public boolean check(Entity _entity) {
							if (_entity instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == Effects.field_76437_t)
										return true;
								}
							}
							return false;
						}
					}.check(entity))) {
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity).func_195064_c(
									new EffectInstance(Effects.field_76437_t, 20 * 60, 0, false, false));
						}
					}
					// Third effect, gated and timed like the first two.
					if (!(new Object() {
						public boolean check(Entity _entity) {
							if (_entity instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == Effects.field_76419_f)
										return true;
								}
							}
							return false;
						}
					}.check(entity))) {
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity).func_195064_c(
									new EffectInstance(Effects.field_76419_f, 20 * 60, 0, false, false));
						}
					}
					// Temperature is only raised here, never lowered: 37.0 becomes 38.6, while
					// 39.0 is left alone.
					if (((38.6) > ((entity.getCapability(
							ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
									new ZalrivikModVariables.PlayerVariables())).temperture))) {
						{
							double _setval = 38.6;
							entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.temperture = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					}
				} else if (((153 * 1000) > ((entity.getCapability(
						ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
								new ZalrivikModVariables.PlayerVariables())).Flu))
						&& ((entity
								.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables()).antibioticcooldown1) > (0))) {
					// With antibioticcooldown1 positive, only the first effect is applied and the
					// temperature floor drops to 37.2.
					if (!(new Object() {
						public boolean check(Entity _entity) {
							if (_entity instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == Effects.field_76421_d)
										return true;
								}
							}
							return false;
						}
					}.check(entity))) {
						if (entity instanceof LivingEntity) {
							((LivingEntity) entity).func_195064_c(
									new EffectInstance(Effects.field_76421_d, 20 * 60, 0, false, false));
						}
					}
					// For example, 36.6 is raised to 37.2, while 38.6 left by an earlier untreated
					// tick stays, since values above the floor are kept.
					if (((37.2) > ((entity.getCapability(
							ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
									new ZalrivikModVariables.PlayerVariables())).temperture))) {
						{
							double _setval = 37.2;
							entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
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
