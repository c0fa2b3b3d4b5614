/*
 * This sets the entity's Variola capability value to 840000 and then calls syncPlayerVariables.
 */
package net.zalrivik.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

public class VariolaEffectEffectStartedappliedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a null value under a present key returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure VariolaEffectEffectStartedapplied!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			// Any earlier Variola value is overwritten unconditionally. An entity without the
			// capability is left untouched, because the write runs inside ifPresent.
			double _setval = 840000;
			entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Variola = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
