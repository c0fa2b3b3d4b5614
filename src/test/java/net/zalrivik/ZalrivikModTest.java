/*
 * Checks the mod's start-up and basics: registration of its items, block, sounds and capability;
 * the creative tab's label, icon and contents; the mask as head armour with its durability and two
 * texture layers; and the saved player variables, loaded at join, written back under their
 * capability key and copied to each player's own client. Registries and the capability come from
 * the mod being loaded once, while every test gets its own Game.
 */
package net.zalrivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalrivik.block.ThermshchopsislanceolataBlock;
import net.zalrivik.item.MaskItem;
import net.zalrivik.itemgroup.ZalriVikItemGroup;

class ZalrivikModTest {
	private final Game game = new Game();

	@Test
	void startRegistersTheElementsSoundsAndCapability() {
		// The item registered as zalrivik:mask_helmet must be the very object in MaskItem.helmet.
		assertSame(MaskItem.helmet, ForgeRegistries.ITEMS.getValue(new ResourceLocation("zalrivik:mask_helmet")));
		assertNotNull(ThermshchopsislanceolataBlock.block);
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zalrivik:cough_cold")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zalrivik:dry_cough")));
		assertNotNull(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY);
	}

	@Test
	void theTabShowsTheBlockAndHoldsTheModsItems() {
		assertEquals("tabproject_infaction", ZalriVikItemGroup.tab.label);
		// The tab's icon stack must hold the item form of the block.
		assertSame(ThermshchopsislanceolataBlock.block.func_199767_j(), ZalriVikItemGroup.tab.func_78016_d().getItem());
		assertFalse(ZalriVikItemGroup.tab.hasSearchBar());
		// Every registered item in the zalrivik namespace must be in the tab; the item's id is the
		// failure message.
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (item.getRegistryName().func_110624_b().equals("zalrivik"))
				assertSame(ZalriVikItemGroup.tab, item.group, item.getRegistryName().toString());
	}

	@Test
	void theMaskGoesOnTheHeadWithItsMaterialAndTexture() {
		ServerPlayerEntity player = game.join("a", 0);
		game.server.use(player, MaskItem.helmet);
		// Armour slots are indexed by the slot's own index, so the head slot holds the worn mask
		// once using it moves it from the hand.
		ItemStack worn = player.armor[EquipmentSlotType.HEAD.func_188454_b()];
		assertSame(MaskItem.helmet, worn.getItem());
		assertTrue(player.func_184614_ca().isEmpty());
		assertEquals(1100, ((ArmorItem) MaskItem.helmet).maxDamage);
		String texture = MaskItem.helmet.getArmorTexture(worn, player, EquipmentSlotType.HEAD, null);
		assertEquals("zalrivik:textures/models/armor/mask_layer_1.png", texture);
		// Any slot other than the head here gives layer 2, as the legs slot shows.
		assertEquals("zalrivik:textures/models/armor/mask_layer_2.png", MaskItem.helmet.getArmorTexture(worn, player, EquipmentSlotType.LEGS, null));
		// Both texture paths must exist as resources on the classpath, not just be returned as
		// strings.
		assertNotNull(getClass().getClassLoader().getResource("assets/zalrivik/textures/models/armor/mask_layer_1.png"));
		assertNotNull(getClass().getClassLoader().getResource("assets/zalrivik/textures/models/armor/mask_layer_2.png"));
	}

	@Test
	void savedVariablesLoadIntoThePlayerAndReachOnlyItsClient() {
		ServerPlayerEntity first = game.join("a", 0, "Flu", 5, "temperture", 37);
		assertEquals(5, Game.vars(first).Flu);
		assertEquals(37, Game.vars(first).temperture);
		// A variable not given at join keeps its default of 0.
		assertEquals(0, Game.vars(first).Cold);
		// Saved variables are written under the capability's id, zalrivik:player_variables.
		CompoundNBT saved = (CompoundNBT) first.writeCapabilities().func_74781_a("zalrivik:player_variables");
		assertEquals(5, saved.func_74769_h("Flu"));
		// The joining player's client already has the loaded value, so joining syncs it.
		assertEquals(5, Game.vars(first.client.field_71439_g).Flu);

		ServerPlayerEntity second = game.join("b", 1, "Flu", 7);
		Game.vars(second).Cold = 3;
		// Cold is changed on the server only, so the client can see 3 only through this sync.
		Game.vars(second).syncPlayerVariables(second);
		assertEquals(3, Game.vars(second.client.field_71439_g).Cold);
		assertEquals(7, Game.vars(second.client.field_71439_g).Flu);
		// Player a's client is unchanged, so the sync reached only player b's client.
		assertEquals(0, Game.vars(first.client.field_71439_g).Cold);
		assertEquals(5, Game.vars(first.client.field_71439_g).Flu);
	}
}
