/*
 * Runs at the END phase of each player tick and, for a player meeting the class comment's
 * condition, applies three steps in order: it raises temperture to at least 37.8, plays a cough on
 * a random draw, and on a separate random draw sets Covid to 456000 on the closest other server
 * player in the ±2 box. Each step reads the player capability with a default fallback and writes
 * through ifPresent followed by a sync.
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

/**
 * Per-tick effects for a player whose Covid is above zero and below 312000 and whose
 * antibioticcooldown2 is not above zero. The effects are a fever floor, coughing and passing Covid
 * to a nearby player.
 */
public class CovidWorkProcedure {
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
		// World is checked before entity; each check warns only when its key is absent and returns
		// quietly when the key holds null.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency world for procedure CovidWork!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure CovidWork!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// The upper bound means a freshly set 456000, the value CovidStartProcedure and the spread
		// below both write, does not qualify; these effects run only while Covid is below 312000.
		if ((0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).Covid)
				&& ((312000) > (entity
						.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables()).Covid)
						&& ((0) >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown2))) {
			// This step only ever raises the value: a temperture of 38.5 stays, while 36.6 becomes
			// 37.8.
			if ((37.8) > (entity
					.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables()).temperture)) {
				{
					double _setval = 37.8;
					entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.temperture = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// The cough plays only when the draw between 1 and 15000 equals 412, and a new Random
			// is built for each draw. The first branch calls func_184133_a with a null first
			// argument, and the other calls func_184134_a on the cast world.
			if ((412) == (MathHelper.func_76136_a(new Random(), 1, 15000))) {
				if (world instanceof World && !world.func_201670_d()) {
					((World) world).func_184133_a(null,
							new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("zalrivik:cough_cold")),
							SoundCategory.PLAYERS, 1, 1);
				} else {
					((World) world).func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(),
							entity.func_226281_cx_(),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("zalrivik:cough_cold")),
							SoundCategory.PLAYERS, 1, 1, false);
				}
			}
			// This draw is separate from the cough draw, so spreading and coughing happen
			// independently of each other.
			if ((412) == (MathHelper.func_76136_a(new Random(), 1, 5000))) {
				{
					double _setval = (456000);
					// nearest other server player within two blocks
					Entity _nearest = world.func_175647_a(ServerPlayerEntity.class,
							new AxisAlignedBB(entity.func_226277_ct_() - 2, entity.func_226278_cu_() - 2,
									entity.func_226281_cx_() - 2, entity.func_226277_ct_() + 2,
									entity.func_226278_cu_() + 2, entity.func_226281_cx_() + 2),
							_e -> _e != entity).stream()
									.sorted(new Object() {
										// Builds a comparator keyed on each candidate's
										// func_70092_e against the given coordinates, so the
										// ascending sort puts the smallest value first.
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparing(
													_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
										}
									}.compareDistOf(entity.func_226277_ct_(), entity.func_226278_cu_(),
											entity.func_226281_cx_()))
									.findFirst().orElse(null);
					// The target gets 456000 whatever its current Covid or antibiotic cooldown,
					// and the sync is made for the target; the source's own values are untouched.
					if (_nearest != null)
						_nearest.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.Covid = _setval;
									capability.syncPlayerVariables(_nearest);
								});
				}
			}
		}
	}
}
