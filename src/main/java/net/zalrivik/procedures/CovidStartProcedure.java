/*
 * Counts unbroken player ticks in which Flu, Cold and Pneumonia are all above zero while Covid and
 * antibioticcooldown3 are not above zero, and turns a count of 72000 into a Covid value of 456000.
 * The nested subscriber puts the player, its world and the event into a map under string keys and
 * hands it to executeProcedure. executeProcedure reads and writes the player's capability values
 * and syncs after each write. Any tick that breaks the condition resets the count to zero.
 */
package net.zalrivik.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

public class CovidStartProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// PlayerTickEvent fires in a START and an END phase each tick; filtering on END makes
			// the count below advance once per tick, not twice.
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
		// A missing key logs a warning, while a key present with a null value returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure CovidStart!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each read falls back to a fresh PlayerVariables when the capability is absent, whereas
		// the writes below go through ifPresent and then do nothing.
		if ((0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).Flu)
				&& (0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).Cold)
				&& (0 < (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).Pneumonia)
				&& (0 >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).Covid)
				&& (0 >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).antibioticcooldown3)) {
			{
				double _setval = (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZalrivikModVariables.PlayerVariables())).CovidGenerationProgress + 1;
				entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.CovidGenerationProgress = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			// The count is read again after the write above. Example: 71999 plus one gives 72000,
			// so the count goes back to 0 and Covid becomes 456000; on the next tick Covid is
			// above zero and the else branch keeps the count at 0.
			if ((72000) <= (entity
					.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZalrivikModVariables.PlayerVariables()).CovidGenerationProgress)) {
				{
					double _setval = 0;
					entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.CovidGenerationProgress = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					double _setval = (456000);
					entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.Covid = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		} else {
			{
				// Resetting here is what makes the 72000 ticks have to be unbroken.
				double _setval = 0;
				entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.CovidGenerationProgress = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
