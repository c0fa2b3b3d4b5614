/*
 * Sets Flu to 168000 and syncs it only when Flu is zero or below; a positive Flu is left as is, so
 * a running count is not reset by another call.
 */
package net.zalrivik.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

public class FluEffectEffectStartedappliedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Without an entity nothing is set, and a warning is logged only when the key is absent
		// altogether.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure FluEffectEffectStartedapplied!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (0 >= (entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZalrivikModVariables.PlayerVariables())).Flu) {
			{
				double _setval = 168000;
				entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Flu = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
