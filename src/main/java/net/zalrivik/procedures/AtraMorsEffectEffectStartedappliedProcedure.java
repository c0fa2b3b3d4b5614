/*
 * Writes 528000 into the AtraMors player variable through the capability and syncs it to the
 * player, overwriting any earlier value rather than adding to it. Antibioticlvl3Procedure is what
 * resets this value to zero when it is positive. A null entity dependency ends the call early.
 */
package net.zalrivik.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.zalrivik.ZalrivikMod;
import net.zalrivik.ZalrivikModVariables;

public class AtraMorsEffectEffectStartedappliedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER
						.warn("Failed to load dependency entity for procedure AtraMorsEffectEffectStartedapplied!");

			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			double _setval = 528000;
			entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AtraMors = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
