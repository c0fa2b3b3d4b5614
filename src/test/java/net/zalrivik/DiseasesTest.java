/*
 * Tests the disease procedures in two ways: by ticking a test Game, or by calling one procedure
 * directly with a map holding only entity and world. The checks cover the players' saved variables
 * and their client copies, the exact effects and amplifiers, health and printed output. Players
 * join with a name, a z offset and alternating variable name/value pairs; each test spaces its
 * players 20 apart. The expected values pin down stage thresholds, such as the pneumonia splits at
 * 80000 and 10000 or the Covid start after 72000 ticks, so a change to any threshold shows up
 * here.
 */
package net.zalrivik;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.ToDoubleFunction;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.zalrivik.potion.ArtemisiaTeaEffectPotionEffect;
import net.zalrivik.potion.RashPotionEffect;
import net.zalrivik.procedures.BloodPoisoningProcedure;
import net.zalrivik.procedures.CovidStartProcedure;
import net.zalrivik.procedures.CovidWorkProcedure;
import net.zalrivik.procedures.DiseaseTimersProcedure;
import net.zalrivik.procedures.EntityTickUpdateProcedure;
import net.zalrivik.procedures.EverTickUpdatePneumoniaProcedure;
import net.zalrivik.procedures.EverTickUpdateProcedure;
import net.zalrivik.procedures.EverTickVariolaProcedure;
import net.zalrivik.procedures.EveryTickProcedure;
import net.zalrivik.procedures.MalariaOnEffectActiveTickProcedure;

class DiseasesTest {
	/**
	 * JUnit Jupiter makes a new test instance for each test method by default, so every test
	 * starts with a fresh Game.
	 */
	private final Game game = new Game();

	/** The entity's effects are exactly these, given as effect, amplifier, effect, amplifier... */
	private static void assertEffects(ServerPlayerEntity player, Object... effectsAndAmplifiers) {
		// The size check is what makes extra effects fail: three pairs mean six arguments, so
		// exactly three effects must be active, and a call with no pairs demands none.
		assertEquals(effectsAndAmplifiers.length / 2, player.func_70651_bq().size(), "number of effects");
		for (int i = 0; i < effectsAndAmplifiers.length; i += 2) {
			// Effects are matched by identity, and the amplifier must match exactly.
			EffectInstance found = find(player, (Effect) effectsAndAmplifiers[i]);
			assertNotNull(found, "effect " + i / 2);
			assertEquals((int) effectsAndAmplifiers[i + 1], found.amplifier, "amplifier of effect " + i / 2);
		}
	}

	/**
	 * Returns the first active instance whose effect is the same object as the one given, or null
	 * if none matches.
	 */
	private static EffectInstance find(ServerPlayerEntity player, Effect effect) {
		for (EffectInstance instance : player.func_70651_bq())
			if (instance.func_188419_a() == effect)
				return instance;
		return null;
	}

	private static void call(Consumer<Map<String, Object>> procedure, ServerPlayerEntity player) {
		// Only entity and world are provided; the last test checks that these two are the keys
		// whose absence makes procedures warn.
		Map<String, Object> deps = new HashMap<>();
		deps.put("entity", player);
		deps.put("world", player.field_70170_p);
		procedure.accept(deps);
	}

	// The disease timers

	@Test
	void timersDropByOneATickStopAtZeroAndLeaveNegativesAndOtherVariables() {
		// Every counter starts well above three, so three ticks only subtract: 200000 ends at
		// 199997 and 1000 at 997. temperture and the extract value are not counters and must stay
		// as given.
		ServerPlayerEntity first = game.join("a", 0, "Flu", 200000, "Cold", 200000, "Pneumonia", 200000, "Covid", 400000,
				"AtraMors", 500000, "Variola", 600000, "malaria", 300000, "BloodPoisoning", 30000, "Typhin", 1000,
				"antibioticcooldown1", 1000, "antibioticcooldown3", 1000, "FluVaccine", 1000, "AtraMorsVaccine", 1000,
				"temperture", 37.5, "extractofthermshchopsislanceolata", 5);
		// Edge cases: Variola 2 reaches 0 on the second tick and stays there on the third, while
		// Typhin -5 is never positive and is left alone.
		ServerPlayerEntity second = game.join("b", 20, "antibioticcooldown2", 1000, "Variola", 2, "Typhin", -5);
		game.tick(3);
		ZalrivikModVariables.PlayerVariables a = Game.vars(first);
		assertArrayEquals(new double[] {199997, 199997, 199997, 399997, 499997, 599997, 299997, 29997, 997, 997, 997, 997, 997},
				new double[] {a.Flu, a.Cold, a.Pneumonia, a.Covid, a.AtraMors, a.Variola, a.malaria, a.BloodPoisoning, a.Typhin,
						a.antibioticcooldown1, a.antibioticcooldown3, a.FluVaccine, a.AtraMorsVaccine});
		assertEquals(37.5, a.temperture);
		assertEquals(5, a.extractofthermshchopsislanceolata);
		ZalrivikModVariables.PlayerVariables b = Game.vars(second);
		assertEquals(997, b.antibioticcooldown2);
		assertEquals(0, b.Variola);
		assertEquals(-5, b.Typhin);

		// CovidGenerationProgress is set by hand to show that a direct call touches only counters.
		// One more call takes Flu from 199997 to 199996, and the client copy must show the same
		// value.
		a.CovidGenerationProgress = 5;
		call(DiseaseTimersProcedure::executeProcedure, first);
		assertEquals(5, a.CovidGenerationProgress);
		assertEquals(199996, a.Flu);
		assertEquals(199996, Game.vars(first.client.field_71439_g).Flu);
	}

	// Cold

	@Test
	void aColdCarrierCoughs() {
		game.join("a", 0, "Cold", 1000000);
		// The cough is visible only in the printed output, so the test captures what 100000 ticks
		// print and looks for the sound line.
		String out = Game.printed(() -> game.tick(100000));
		assertTrue(out.contains("sound zalrivik:cough_cold NEUTRAL at "), "no cough in 100000 ticks");
	}

	// Flu, pneumonia, Covid, atra mors, variola, malaria and blood poisoning, one tick run each

	@Test
	void fluSymptomsStartBelow153000() {
		// Three ticks take Flu from 153001 past the 153000 line named in the test; the three
		// effects then appear at amplifier 0, with 38.6.
		ServerPlayerEntity player = game.join("a", 0, "Flu", 153001);
		game.tick(3);
		assertEffects(player, Effects.field_76421_d, 0, Effects.field_76437_t, 0, Effects.field_76419_f, 0);
		assertEquals(38.6, Game.vars(player).temperture);
	}

	@Test
	void pneumoniaMiddleStage() {
		// 50000 lies between the 10000 and 80000 splits, so this is the middle pneumonia stage.
		ServerPlayerEntity player = game.join("a", 0, "Pneumonia", 50000);
		game.tick(1);
		assertEffects(player, Effects.field_76437_t, 2, Effects.field_76421_d, 3, Effects.field_76419_f, 2);
		assertEquals(38.6, Game.vars(player).temperture);
	}

	@Test
	void fluColdAndPneumoniaTogetherStartCovidAfter72000Ticks() {
		// Progress starts at 71998: the first tick takes it to 71999 with no Covid yet, and the
		// second reaches the mark, sets Covid to within 1 of 456000 and resets progress to 0.
		ServerPlayerEntity player = game.join("a", 0, "Flu", 200000, "Cold", 200000, "Pneumonia", 200000,
				"CovidGenerationProgress", 71998);
		game.tick(1);
		assertEquals(0, Game.vars(player).Covid);
		assertEquals(71999, Game.vars(player).CovidGenerationProgress);
		game.tick(1);
		assertEquals(456000, Game.vars(player).Covid, 1);
		assertEquals(0, Game.vars(player).CovidGenerationProgress);
	}

	@Test
	void covidBelow312000BringsTheFeverUnlessAntibiotic2IsTaken() {
		// Three cases for one rule: 300000 untreated gives a fever of 37.8, antibiotic 2 keeps
		// 36.6, and exactly 312000 is not below the line, so it also stays at 36.6.
		ServerPlayerEntity untreated = game.join("a", 0, "Covid", 300000);
		ServerPlayerEntity treated = game.join("b", 20, "Covid", 300000, "antibioticcooldown2", 100);
		ServerPlayerEntity early = game.join("c", 40, "Covid", 312000);
		for (ServerPlayerEntity player : new ServerPlayerEntity[] {untreated, treated, early})
			call(CovidWorkProcedure::executeProcedure, player);
		assertEquals(37.8, Game.vars(untreated).temperture);
		assertEquals(36.6, Game.vars(treated).temperture);
		assertEquals(36.6, Game.vars(early).temperture);
	}

	@Test
	void atraMorsUnvaccinatedMiddleAndLateStage() {
		// 300000 and 100000 are both read as stages of unvaccinated atra mors; the later stage
		// raises every amplifier and adds field_82731_v at 0, while the temperature is 39.4 in
		// both cases.
		ServerPlayerEntity player = game.join("a", 0, "AtraMors", 300000);
		ServerPlayerEntity late = game.join("b", 20, "AtraMors", 100000);
		game.tick(1);
		assertEffects(player, Effects.field_76431_k, 4, Effects.field_76440_q, 3, Effects.field_76438_s, 1,
				Effects.field_76437_t, 3, Effects.field_76421_d, 5, Effects.field_76419_f, 1);
		assertEquals(39.4, Game.vars(player).temperture);
		assertEffects(late, Effects.field_76431_k, 6, Effects.field_76440_q, 4, Effects.field_76438_s, 3,
				Effects.field_76437_t, 7, Effects.field_76421_d, 6, Effects.field_76419_f, 6, Effects.field_82731_v, 0);
		assertEquals(39.4, Game.vars(late).temperture);
	}

	@Test
	void variolaFourthStageBringsTheRash() {
		// At Variola 425000, a player who starts at 39 ends with only the rash and with the
		// temperature back at 36.6.
		ServerPlayerEntity player = game.join("a", 0, "Variola", 425000, "temperture", 39);
		game.tick(1);
		assertEffects(player, RashPotionEffect.potion, 0);
		assertEquals(36.6, Game.vars(player).temperture);
	}

	@Test
	void malariaUntreatedAndTreatedWithArtemisiaTea() {
		ServerPlayerEntity sick = game.join("a", 0, "malaria", 1000);
		ServerPlayerEntity treated = game.join("b", 20, "malaria", 1000, "temperture", 39);
		// The tea effect is added before the tick; the treated player then keeps only it and
		// field_76421_d at 0, at 36.6, while the untreated player gets five effects and 40.2.
		treated.func_195064_c(new EffectInstance(ArtemisiaTeaEffectPotionEffect.potion, 1200, 0, false, false));
		game.tick(1);
		assertEffects(sick, Effects.field_76431_k, 1, Effects.field_76440_q, 0, Effects.field_76437_t, 2,
				Effects.field_76421_d, 2, Effects.field_76419_f, 1);
		assertEquals(40.2, Game.vars(sick).temperture);
		assertEffects(treated, ArtemisiaTeaEffectPotionEffect.potion, 0, Effects.field_76421_d, 0);
		assertEquals(36.6, Game.vars(treated).temperture);
	}

	@Test
	void bloodPoisoning() {
		// Starting from 37, one tick with blood poisoning gives four effects and 40.2.
		ServerPlayerEntity player = game.join("a", 0, "BloodPoisoning", 100, "temperture", 37);
		game.tick(1);
		assertEffects(player, Effects.field_76421_d, 5, Effects.field_76419_f, 3, Effects.field_76431_k, 4,
				Effects.field_76437_t, 5);
		assertEquals(40.2, Game.vars(player).temperture);
	}

	// The rules, called directly

	@Test
	void pneumoniaStagesSplitAt80000And10000() {
		// The splits are tested on both sides: 80001 is still the first stage, while 80000 and
		// 10000 already count as the next stage.
		ServerPlayerEntity first = game.join("a", 0, "Pneumonia", 80001);
		ServerPlayerEntity middle = game.join("b", 20, "Pneumonia", 80000);
		ServerPlayerEntity last = game.join("c", 40, "Pneumonia", 10000);
		for (ServerPlayerEntity player : new ServerPlayerEntity[] {first, middle, last}) {
			call(EverTickUpdatePneumoniaProcedure::executeProcedure, player);
			assertEquals(38.6, Game.vars(player).temperture);
		}
		assertEffects(first, Effects.field_76437_t, 0, Effects.field_76421_d, 0, Effects.field_76419_f, 0);
		assertEffects(middle, Effects.field_76437_t, 2, Effects.field_76421_d, 3, Effects.field_76419_f, 2);
		assertEffects(last, Effects.field_76437_t, 4, Effects.field_76421_d, 5, Effects.field_76419_f, 4);
		// Together with the call above, that makes 61 calls; health must be 19 afterwards, so the
		// 61st untreated final-stage call does one point of damage.
		for (int i = 0; i < 60; i++)
			call(EverTickUpdatePneumoniaProcedure::executeProcedure, last);
		assertEquals(19, last.func_110143_aJ(), "one damage on the 61st untreated final-stage tick");
	}

	@Test
	void coldFluAndCovidSpreadToTheNearestOtherPlayer() {
		// Each disease has its own procedure and its own caught value: Cold 72000, Flu 168000,
		// Covid 456000.
		spreads(EntityTickUpdateProcedure::executeProcedure, "Cold", 1000000, v -> v.Cold, 72000);
		spreads(EverTickUpdateProcedure::executeProcedure, "Flu", 1000000, v -> v.Flu, 168000);
		spreads(CovidWorkProcedure::executeProcedure, "Covid", 300000, v -> v.Covid, 456000);
	}

	/**
	 * Puts a carrier and a neighbour one unit apart beyond all earlier players, then calls the
	 * carrier's procedure until the neighbour's value turns nonzero. The neighbour must then hold
	 * the fixed caught value on both server and client, and the carrier's own value must be
	 * unchanged, because direct calls do not run the counters.
	 */
	private void spreads(Consumer<Map<String, Object>> procedure, String disease, double carried,
			ToDoubleFunction<ZalrivikModVariables.PlayerVariables> value, double caught) {
		// 20 per player already joined: after the Cold pair, the Flu carrier sits at 40 and its
		// neighbour at 41.
		double z = 20 * game.server.world.players.size();
		ServerPlayerEntity carrier = game.join(disease + " carrier", z, disease, carried);
		ServerPlayerEntity neighbour = game.join(disease + " neighbour", z + 1);
		// The 3000000 cap makes the loop end; if the disease never spreads, the value stays 0 and
		// the assert below fails.
		for (int i = 0; i < 3000000 && value.applyAsDouble(Game.vars(neighbour)) == 0; i++)
			call(procedure, carrier);
		assertEquals(caught, value.applyAsDouble(Game.vars(neighbour)), disease);
		assertEquals(caught, value.applyAsDouble(Game.vars(neighbour.client.field_71439_g)), disease);
		assertEquals(carried, value.applyAsDouble(Game.vars(carrier)), disease);
	}

	@Test
	void pneumoniaUnderAntibiotics() {
		// Antibiotic 2 steps each pneumonia stage down: 100000 loses everything, the middle stage
		// drops to first-stage effects at 36.6, and the last stage drops to middle-stage effects
		// while still at 38.6. Antibiotic 3 clears the middle stage completely.
		ServerPlayerEntity first = game.join("a", 0, "Pneumonia", 100000, "antibioticcooldown2", 50);
		ServerPlayerEntity middle = game.join("b", 20, "Pneumonia", 50000, "antibioticcooldown2", 50);
		ServerPlayerEntity last = game.join("c", 40, "Pneumonia", 5000, "antibioticcooldown2", 50);
		ServerPlayerEntity third = game.join("d", 60, "Pneumonia", 50000, "antibioticcooldown3", 50);
		for (ServerPlayerEntity player : new ServerPlayerEntity[] {first, middle, last, third})
			call(EverTickUpdatePneumoniaProcedure::executeProcedure, player);
		assertEffects(first);
		assertEquals(36.6, Game.vars(first).temperture);
		assertEffects(middle, Effects.field_76437_t, 0, Effects.field_76421_d, 0, Effects.field_76419_f, 0);
		assertEquals(36.6, Game.vars(middle).temperture);
		assertEffects(last, Effects.field_76437_t, 2, Effects.field_76421_d, 3, Effects.field_76419_f, 2);
		assertEquals(38.6, Game.vars(last).temperture);
		assertEffects(third);
		assertEquals(36.6, Game.vars(third).temperture);
	}

	@Test
	void antibioticsSoftenFluSymptomsAndClearBloodPoisoning() {
		// With antibiotic 1, Flu at 100000 leaves only field_76421_d at 0, at 37.2.
		ServerPlayerEntity flu = game.join("a", 0, "Flu", 100000, "antibioticcooldown1", 50);
		call(EverTickUpdateProcedure::executeProcedure, flu);
		assertEffects(flu, Effects.field_76421_d, 0);
		assertEquals(37.2, Game.vars(flu).temperture);

		// Antibiotic 2 zeroes blood poisoning on both server and client, leaves no effects and
		// restores 36.6.
		ServerPlayerEntity blood = game.join("b", 20, "BloodPoisoning", 100, "antibioticcooldown2", 50);
		call(BloodPoisoningProcedure::executeProcedure, blood);
		assertEquals(0, Game.vars(blood).BloodPoisoning);
		assertEquals(0, Game.vars(blood.client.field_71439_g).BloodPoisoning);
		assertEffects(blood);
		assertEquals(36.6, Game.vars(blood).temperture);
	}

	@Test
	void atraMorsVaccineGivesTheMildStageBelow120000() {
		// The vaccine's mild stage starts only below 120000: 119999 gives two effects at 37.1,
		// while 120000 gives none.
		ServerPlayerEntity below = game.join("a", 0, "AtraMors", 119999, "AtraMorsVaccine", 50);
		ServerPlayerEntity at = game.join("b", 20, "AtraMors", 120000, "AtraMorsVaccine", 50);
		call(EveryTickProcedure::executeProcedure, below);
		call(EveryTickProcedure::executeProcedure, at);
		assertEffects(below, Effects.field_76431_k, 0, Effects.field_76421_d, 0);
		assertEquals(37.1, Game.vars(below).temperture);
		assertEffects(at);
		assertEquals(36.6, Game.vars(at).temperture);
	}

	@Test
	void covidStartsOnlyWithFluColdAndPneumoniaAllPositive() {
		String[] diseases = {"Flu", "Cold", "Pneumonia"};
		for (int missing = 0; missing < 3; missing++) {
			Object[] saved = {"CovidGenerationProgress", 5, "Flu", 1000, "Cold", 1000, "Pneumonia", 1000};
			// Index 3 + 2 * missing is the value slot of Flu, Cold or Pneumonia; for example,
			// missing = 1 sets index 5, so Cold is 0. Progress 5 must then be reset to 0 with no
			// Covid.
			saved[3 + 2 * missing] = 0;
			ServerPlayerEntity player = game.join(diseases[missing], 20 * missing, saved);
			call(CovidStartProcedure::executeProcedure, player);
			assertEquals(0, Game.vars(player).Covid, diseases[missing]);
			assertEquals(0, Game.vars(player).CovidGenerationProgress, diseases[missing]);
		}
	}

	@Test
	void variolaKeepsARashAlreadyThere() {
		ServerPlayerEntity player = game.join("a", 0, "Variola", 425000);
		// A rash already present must remain the same instance, with duration 100 and amplifier 0,
		// so the procedure neither replaces nor renews it.
		EffectInstance rash = new EffectInstance(RashPotionEffect.potion, 100, 0, false, false);
		player.func_195064_c(rash);
		call(EverTickVariolaProcedure::executeProcedure, player);
		assertSame(rash, find(player, RashPotionEffect.potion));
		assertEquals(100, rash.duration);
		assertEquals(0, rash.amplifier);
	}

	@Test
	void aMissingEntityOrWorldWarnsAndANullEntityIsSilent() {
		ServerPlayerEntity player = game.join("a", 0, "Flu", 100000, "BloodPoisoning", 100);
		// Triples of name, procedure and whether a missing world must also warn.
		Object[] procedures = {
				"DiseaseTimers", (Consumer<Map<String, Object>>) DiseaseTimersProcedure::executeProcedure, false,
				"EntityTickUpdate", (Consumer<Map<String, Object>>) EntityTickUpdateProcedure::executeProcedure, true,
				"EverTickUpdate", (Consumer<Map<String, Object>>) EverTickUpdateProcedure::executeProcedure, true,
				"EverTickUpdatePneumonia", (Consumer<Map<String, Object>>) EverTickUpdatePneumoniaProcedure::executeProcedure, true,
				"CovidStart", (Consumer<Map<String, Object>>) CovidStartProcedure::executeProcedure, false,
				"CovidWork", (Consumer<Map<String, Object>>) CovidWorkProcedure::executeProcedure, true,
				"EveryTick", (Consumer<Map<String, Object>>) EveryTickProcedure::executeProcedure, false,
				"EverTickVariola", (Consumer<Map<String, Object>>) EverTickVariolaProcedure::executeProcedure, false,
				"MalariaOnEffectActiveTick", (Consumer<Map<String, Object>>) MalariaOnEffectActiveTickProcedure::executeProcedure, false,
				"BloodPoisoning", (Consumer<Map<String, Object>>) BloodPoisoningProcedure::executeProcedure, false};
		for (int i = 0; i < procedures.length; i += 3) {
			String name = (String) procedures[i];
			@SuppressWarnings("unchecked")
			Consumer<Map<String, Object>> procedure = (Consumer<Map<String, Object>>) procedures[i + 1];
			Map<String, Object> deps = new HashMap<>();
			// World is set first, so the only warning expected is the one about the entity, and
			// its text must match exactly.
			deps.put("world", game.server.world);
			assertEquals("WARN Failed to load dependency entity for procedure " + name + "!\n",
					Game.printed(() -> procedure.accept(deps)), name);
			// A key present with a null value must print nothing.
			deps.put("entity", null);
			assertEquals("", Game.printed(() -> procedure.accept(deps)), name);
			if ((boolean) procedures[i + 2]) {
				Map<String, Object> noWorld = new HashMap<>();
				noWorld.put("entity", player);
				assertEquals("WARN Failed to load dependency world for procedure " + name + "!\n",
						Game.printed(() -> procedure.accept(noWorld)), name);
			}
		}
		// The player used in the no-world calls must still have Flu 100000, BloodPoisoning 100 and
		// no effects, so a call that fails its dependency check changes nothing.
		assertEquals(100000, Game.vars(player).Flu);
		assertEquals(100, Game.vars(player).BloodPoisoning);
		assertEffects(player);
	}
}
