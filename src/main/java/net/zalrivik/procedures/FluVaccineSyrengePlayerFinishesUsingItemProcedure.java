/*
 * Sets FluVaccine to 630720000 and calls syncPlayerVariables on every call, overwriting any
 * earlier value without checking it first.
 */
package net.zalrivik.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

public class FluVaccineSyrengePlayerFinishesUsingItemProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure FluVaccineSyrengePlayerFinishesUsingItem!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			double _setval = 630720000;
			// Because the write goes through ifPresent, an entity without the player-variables
			// capability is left unchanged and is not synced.
			entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.FluVaccine = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
	}
}
