/*
 * At the END phase of each player tick, rolls to give the player a cold or to pass one on. With
 * Cold at exactly 0, a temperature-dependent draw plays a cough and sets Cold to 72000. With any
 * other Cold value, a draw plays a cough, and a further draw between 1 and 10 equal to 5 sets Cold
 * to 72000 on the closest other server player in a randomly sized box. A Cold set here is one of
 * the three values CovidStartProcedure requires to be above zero.
 */
package net.zalrivik.procedures;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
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

public class EntityTickUpdateProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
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
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency world for procedure EntityTickUpdate!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure EntityTickUpdate!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// The comparison with 0 is exact, so any nonzero Cold, negative included, takes the else
		// branch. The random draw sits after && and is only made when the scaled temperature is
		// below 15.
		if ((0) == (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).Cold) {
			// biome temperature at the player's position, scaled by 100
			if ((15) > ((world.func_226691_t_(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
					.func_225486_c(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())))
					* (100))
					&& (100) == (MathHelper.func_76136_a(new Random(), 1, 100000))) {
				// The two branches choose, by func_201670_d, between func_184133_a with a null
				// first argument and func_184134_a.
				if (world instanceof World && !world.func_201670_d()) {
					((World) world).func_184133_a(null,
							new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("zalrivik:cough_cold")),
							SoundCategory.NEUTRAL, 1, 1);
				} else {
					((World) world).func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(),
							entity.func_226281_cx_(),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("zalrivik:cough_cold")),
							SoundCategory.NEUTRAL, 1, 1, false);
				}
				{
					// Overwriting Cold with 72000 means Cold is no longer 0, so the next call
					// takes the else branch.
					double _setval = (72000);
					entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.Cold = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else if ((30) > ((world.func_226691_t_(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()))
					.func_225486_c(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())))
					* (100))
					&& (100) == (MathHelper.func_76136_a(new Random(), 1, 10000000))) {
				// This test is reached when the first fails for either reason. A scaled
				// temperature of 10 whose first draw misses also gets this second draw, a value of
				// 20 gets only this one, and 30 or more gets neither.
				if (world instanceof World && !world.func_201670_d()) {
					((World) world).func_184133_a(null,
							new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("zalrivik:cough_cold")),
							SoundCategory.NEUTRAL, 1, 1);
				} else {
					((World) world).func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(),
							entity.func_226281_cx_(),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("zalrivik:cough_cold")),
							SoundCategory.NEUTRAL, 1, 1, false);
				}
				{
					double _setval = (72000);
					entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.Cold = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		} else {
			// A player with nonzero Cold coughs when the draw between 1 and 10000 equals 100; the
			// player's own Cold is not changed here.
			if ((100) == (MathHelper.func_76136_a(new Random(), 1, 10000))) {
				if (world instanceof World && !world.func_201670_d()) {
					((World) world).func_184133_a(null,
							new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("zalrivik:cough_cold")),
							SoundCategory.NEUTRAL, 1, 1);
				} else {
					((World) world).func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(),
							entity.func_226281_cx_(),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("zalrivik:cough_cold")),
							SoundCategory.NEUTRAL, 1, 1, false);
				}
				// This check is nested inside the cough check, so passing the cold on needs both
				// draws to hit in the same call.
				if ((5) == (MathHelper.func_76136_a(new Random(), 1, 10))) {
					{
						// Each of the six box edges draws its own value between 2 and 5 and halves
						// it, so the box can be lopsided. For example, a lower x draw of 2 and an
						// upper x draw of 5 span x from 1.0 below to 2.5 above the entity.
						double _setval = (72000);
						// nearest other server player within a randomly sized box around the entity
						Entity _nearest = world.func_175647_a(ServerPlayerEntity.class, new AxisAlignedBB(
								entity.func_226277_ct_() - (MathHelper.func_76136_a(new Random(), 2, 5)) / 2.0,
								entity.func_226278_cu_() - (MathHelper.func_76136_a(new Random(), 2, 5)) / 2.0,
								entity.func_226281_cx_() - (MathHelper.func_76136_a(new Random(), 2, 5)) / 2.0,
								entity.func_226277_ct_() + (MathHelper.func_76136_a(new Random(), 2, 5)) / 2.0,
								entity.func_226278_cu_() + (MathHelper.func_76136_a(new Random(), 2, 5)) / 2.0,
								entity.func_226281_cx_() + (MathHelper.func_76136_a(new Random(), 2, 5)) / 2.0), _e -> _e != entity)
										.stream()
										.sorted(new Object() {
											// Sorting ascending by func_70092_e against the values
											// passed as _x, _y and _z puts the smallest value
											// first, and findFirst takes it.
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparing(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
											}
										}.compareDistOf(entity.func_226277_ct_(), entity.func_226278_cu_(),
												entity.func_226281_cx_()))
										.findFirst().orElse(null);
						// With no other server player in the box nothing changes. A found player gets
						// Cold set to 72000 whatever it held before.
						if (_nearest != null)
							_nearest.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										// The sync is called with the target, whose capability was
										// the one changed.
										capability.Cold = _setval;
										capability.syncPlayerVariables(_nearest);
									});
					}
				}
			}
		}
	}
}
