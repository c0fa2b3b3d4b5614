package net.zalrivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.zalrivik.item.AntibioticLvl1Item;
import net.zalrivik.item.AntibioticLvl2Item;
import net.zalrivik.item.AntibioticLvl3Item;
import net.zalrivik.item.AtraMorsVaccineSyrengeItem;
import net.zalrivik.item.BloodSyringeItem;
import net.zalrivik.item.ExtractofthermshchopsislanceolataItem;
import net.zalrivik.item.FluVaccineSyrengeItem;
import net.zalrivik.item.SyringeItem;
import net.zalrivik.potion.AtraMorsEffectPotionEffect;
import net.zalrivik.potion.FluEffectPotionEffect;
import net.zalrivik.potion.VariolaEffectPotionEffect;

class ItemsAndEffectsTest {
	/**
	 * JUnit builds a new instance for every test method, so each test gets its own Game and world
	 * and players never carry over.
	 */
	private final Game game = new Game();

	/**
	 * Finds zalrivik:death_antibiotic through the server's advancement manager, whose stub reads
	 * data/zalrivik/advancements/death_antibiotic.json, then returns whether this player's
	 * progress on it is done.
	 */
	private boolean granted(ServerPlayerEntity player) {
		return player.func_192039_O().func_192747_a(game.server.func_191949_aK().func_192778_a(new ResourceLocation("zalrivik:death_antibiotic"))).func_192105_a();
	}

	/**
	 * Uses an empty syringe, requires that the held item became a blood syringe, and returns that
	 * stack's tag as text so tests can compare every flag at once.
	 */
	private String bloodSample(ServerPlayerEntity player) {
		game.server.use(player, SyringeItem.block);
		assertSame(BloodSyringeItem.block, player.func_184614_ca().getItem());
		return player.func_184614_ca().getTag().toString();
	}

	@Test
	void antibioticLevelOneSetsItsCooldown() {
		ServerPlayerEntity player = game.join("a", 0);
		game.server.use(player, AntibioticLvl1Item.block);
		// 18000 ticks is 15 minutes at 20 ticks per second; the other two antibiotic levels set
		// the same length on their own cooldown fields.
		assertEquals(18000, Game.vars(player).antibioticcooldown1);
	}

	@Test
	void antibioticLevelTwoAboveThreeHealthClearsFluAndHurtsWithoutTheAdvancement() {
		ServerPlayerEntity player = game.join("a", 0, "Flu", 5);
		// Health 4 is just above the three-health threshold, so this takes the path that hurts by
		// 3 (4 to 1) without granting the advancement.
		player.health = 4;
		game.server.use(player, AntibioticLvl2Item.block);
		assertEquals(18000, Game.vars(player).antibioticcooldown2);
		assertEquals(0, Game.vars(player).Flu);
		assertEquals(1, player.health);
		assertFalse(granted(player));
	}

	@Test
	void antibioticLevelTwoAtThreeHealthOrLessGrantsTheAdvancementOnce() {
		ServerPlayerEntity player = game.join("a", 0);
		// At exactly 3 the same 3 damage leaves 0 and the advancement is granted.
		player.health = 3;
		String out = Game.printed(() -> game.server.use(player, AntibioticLvl2Item.block));
		assertTrue(granted(player));
		assertEquals(0, player.health);
		// Health is reset to 3 so the second use takes the same branch; its output is appended to
		// count announcements across both uses.
		player.health = 3;
		out += Game.printed(() -> game.server.use(player, AntibioticLvl2Item.block));
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one equals the
		// number of matches; exactly one means the repeat use printed nothing new.
		assertEquals(1, out.split("a has made the advancement \\[zalrivik:death_antibiotic]", -1).length - 1, out);
	}

	@Test
	void antibioticLevelThreeZeroesOnlyPositiveInfectionsAndHurts() {
		ServerPlayerEntity ill = game.join("a", 0, "Variola", 5, "AtraMors", 6, "Pneumonia", 7);
		// Player b holds negative values so the test can show that only values above zero are
		// cleared.
		ServerPlayerEntity below = game.join("b", 1, "Variola", -5, "AtraMors", -6, "Pneumonia", -7);
		game.server.use(ill, AntibioticLvl3Item.block);
		game.server.use(below, AntibioticLvl3Item.block);
		assertEquals(18000, Game.vars(ill).antibioticcooldown3);
		assertEquals(0, Game.vars(ill).Variola);
		assertEquals(0, Game.vars(ill).AtraMors);
		assertEquals(0, Game.vars(ill).Pneumonia);
		assertEquals(-5, Game.vars(below).Variola);
		assertEquals(-6, Game.vars(below).AtraMors);
		assertEquals(-7, Game.vars(below).Pneumonia);
		assertEquals(1, ill.health);
	}

	@Test
	void vaccinesProtectForAYear() {
		ServerPlayerEntity player = game.join("a", 0, "AtraMorsVaccine", 5, "FluVaccine", 5);
		game.server.use(player, AtraMorsVaccineSyrengeItem.block);
		game.server.use(player, FluVaccineSyrengeItem.block);
		// 630720000 ticks is 31536000 seconds, which is 365 days at 20 ticks per second.
		assertEquals(630720000, Game.vars(player).AtraMorsVaccine);
		assertEquals(630720000, Game.vars(player).FluVaccine);
	}

	@Test
	void theSyringeLeavesABloodSampleFlaggingInfectionsAboveZero() {
		// With every variable at zero each flag is false, so the flag needs a value strictly above
		// zero.
		assertEquals("{Malaria=false, AtraMors=false, Flu=false, Variola=false, Pneumonia=false, BloodPoisoning=false, Typhin=false, Covid=false}",
				bloodSample(game.join("a", 0)));
		// The malaria variable is saved in lower case while its tag key is Malaria; b and c mirror
		// each other's signs so every flag is seen both ways.
		assertEquals("{Malaria=true, AtraMors=false, Flu=true, Variola=false, Pneumonia=true, BloodPoisoning=false, Typhin=true, Covid=false}",
				bloodSample(game.join("b", 1, "malaria", 1, "AtraMors", -1, "Flu", 2, "Variola", -2, "Pneumonia", 3, "BloodPoisoning", -3, "Typhin", 4, "Covid", -4)));
		assertEquals("{Malaria=false, AtraMors=true, Flu=false, Variola=true, Pneumonia=false, BloodPoisoning=true, Typhin=false, Covid=true}",
				bloodSample(game.join("c", 2, "malaria", -1, "AtraMors", 1, "Flu", -2, "Variola", 2, "Pneumonia", -3, "BloodPoisoning", 3, "Typhin", -4, "Covid", 4)));
	}

	@Test
	void theExtractUntakenPoisonsForTwoMinutes() {
		// The extract variable is left at zero, which counts as not taken: the use only poisons
		// for 2400 ticks, two minutes, and Cold stays 10.
		ServerPlayerEntity player = game.join("a", 0, "Cold", 10);
		game.server.use(player, ExtractofthermshchopsislanceolataItem.block);
		EffectInstance poison = player.func_70651_bq().iterator().next();
		assertSame(Effects.field_76436_u, poison.func_188419_a());
		assertEquals(2400, poison.duration);
		assertEquals(10, Game.vars(player).Cold);
	}

	@Test
	void theExtractTakenHalvesAColdWithABriefPoisonAndDoesNothingWithout() {
		// Extract at 1 counts as taken, at -1 as not: the cold player's 10 halves to 5 with a
		// 2-tick poison, while the well player gets no effect.
		ServerPlayerEntity cold = game.join("a", 0, "extractofthermshchopsislanceolata", 1, "Cold", 10);
		ServerPlayerEntity well = game.join("b", 1, "extractofthermshchopsislanceolata", -1);
		game.server.use(cold, ExtractofthermshchopsislanceolataItem.block);
		game.server.use(well, ExtractofthermshchopsislanceolataItem.block);
		assertEquals(5, Game.vars(cold).Cold);
		EffectInstance poison = cold.func_70651_bq().iterator().next();
		assertSame(Effects.field_76436_u, poison.func_188419_a());
		assertEquals(2, poison.duration);
		assertTrue(well.func_70651_bq().isEmpty());
		assertEquals(0, Game.vars(well).Cold);
	}

	@Test
	void diseaseEffectsStartTheirCounts() {
		ServerPlayerEntity player = game.join("a", 0, "AtraMors", 5, "Variola", 5);
		// Flu starts at 0 here and gets 168000 ticks (140 minutes); AtraMors and Variola at 5 are
		// overwritten with 528000 and 840000 (440 and 700 minutes).
		player.func_195064_c(new EffectInstance(FluEffectPotionEffect.potion, 100, 0, false, true));
		player.func_195064_c(new EffectInstance(AtraMorsEffectPotionEffect.potion, 100, 0, false, true));
		player.func_195064_c(new EffectInstance(VariolaEffectPotionEffect.potion, 100, 0, false, true));
		assertEquals(168000, Game.vars(player).Flu);
		assertEquals(528000, Game.vars(player).AtraMors);
		assertEquals(840000, Game.vars(player).Variola);
	}

	@Test
	void theFluEffectKeepsARunningCount() {
		// Unlike AtraMors above, a Flu count already at 5 is left as it is when the flu effect is
		// applied.
		ServerPlayerEntity player = game.join("a", 0, "Flu", 5);
		player.func_195064_c(new EffectInstance(FluEffectPotionEffect.potion, 100, 0, false, true));
		assertEquals(5, Game.vars(player).Flu);
	}
}
