/*
 * Starts the first antibiotic cooldown by writing 18000 into antibioticcooldown1 through the
 * player-variables capability and syncing it. If the entity dependency is null, the call returns
 * early. It logs a warning only when the key is absent altogether, not when it is present with a
 * null value.
 */
package net.zalrivik.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

public class AntibioticLvl1Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure AntibioticLvl1!");

			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			double _setval = 18000;
			// An entity without this capability skips the write silently.
			entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.antibioticcooldown1 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
