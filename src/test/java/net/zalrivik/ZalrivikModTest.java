package net.zalrivik;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalrivik.item.MaskItem;
import net.zalrivik.itemgroup.ZalriVikItemGroup;

class ZalrivikModTest {
	@Test
	void loadingRegistersTheMaskAndMakesTheTab() {
		new MinecraftServer();
		assertNotNull(MaskItem.helmet);
		assertSame(MaskItem.helmet, ForgeRegistries.ITEMS.getValue(new ResourceLocation("zalrivik:mask_helmet")));
		assertNotNull(ZalriVikItemGroup.tab);
	}
}
