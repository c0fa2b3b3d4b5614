/*
 * Writes 630720000 into AtraMorsVaccine through the player-variables capability and syncs it,
 * replacing any previous value. Like the other procedures, it returns early on a null entity and
 * logs a warning only when the entity key is missing from the map.
 */
package net.zalrivik.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

public class AtraMorsVaccineSyrengePlayerFinishesUsingItemProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER
						.warn("Failed to load dependency entity for procedure AtraMorsVaccineSyrengePlayerFinishesUsingItem!");

			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			double _setval = 630720000;
			entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AtraMorsVaccine = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
