/*
 * Runs the disease, antibiotic and vaccine countdowns once per player tick. A bus subscriber
 * catches the end phase of each player tick and builds a dependency map for executeProcedure,
 * which reads only the entity. It then takes one tick off every positive counter in the entity's
 * player-variables capability and syncs the result to the client. Other capability fields, such as
 * temperture or CovidGenerationProgress, are left unchanged.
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

/**
 * The diseases, the antibiotic cooldowns and the vaccines are tick counts that run down: each
 * positive one drops by one a tick, down to zero.
 */
public class DiseaseTimersProcedure {
	/**
	 * Forge registers the static SubscribeEvent methods of this class on its event bus, so no
	 * explicit registration is needed.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Player ticks fire in both a START and an END phase; acting only at END makes each
			// counter drop once per tick rather than twice.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				Map<String, Object> dependencies = new HashMap<>();
				// Only entity is read by executeProcedure; coordinates, world and event go along
				// unread.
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
		// A key that is absent logs a warning, but a key present with a null value returns
		// silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency entity for procedure DiseaseTimers!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// If the entity has no such capability, ifPresent does nothing and no counter changes.
		entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Nothing to count, nothing to send to the client.
			if (!(capability.Flu > 0 || capability.Cold > 0 || capability.Pneumonia > 0 || capability.Covid > 0 || capability.AtraMors > 0
					|| capability.Variola > 0 || capability.malaria > 0 || capability.BloodPoisoning > 0 || capability.Typhin > 0
					|| capability.antibioticcooldown1 > 0 || capability.antibioticcooldown2 > 0 || capability.antibioticcooldown3 > 0
					|| capability.FluVaccine > 0 || capability.AtraMorsVaccine > 0))
				return;
			// All fourteen counters are counted down the same way; counters already at zero or
			// below pass through countDown unchanged.
			capability.Flu = countDown(capability.Flu);
			capability.Cold = countDown(capability.Cold);
			capability.Pneumonia = countDown(capability.Pneumonia);
			capability.Covid = countDown(capability.Covid);
			capability.AtraMors = countDown(capability.AtraMors);
			capability.Variola = countDown(capability.Variola);
			capability.malaria = countDown(capability.malaria);
			capability.BloodPoisoning = countDown(capability.BloodPoisoning);
			capability.Typhin = countDown(capability.Typhin);
			capability.antibioticcooldown1 = countDown(capability.antibioticcooldown1);
			capability.antibioticcooldown2 = countDown(capability.antibioticcooldown2);
			capability.antibioticcooldown3 = countDown(capability.antibioticcooldown3);
			capability.FluVaccine = countDown(capability.FluVaccine);
			capability.AtraMorsVaccine = countDown(capability.AtraMorsVaccine);
			// One sync after all the counters change, so the client copy receives them together.
			capability.syncPlayerVariables(entity);
		});
	}

	/**
	 * A positive value drops by one but never below zero: 2 gives 1, 0.5 gives 0. Zero and
	 * negatives such as -5 come back unchanged.
	 */
	private static double countDown(double ticks) {
		return ticks > 0 ? Math.max(0, ticks - 1) : ticks;
	}
}
