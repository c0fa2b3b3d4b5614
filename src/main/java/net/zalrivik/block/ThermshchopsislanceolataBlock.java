/*
 * Defines one plain decorative block made of a fixed material and registered as
 * "zalrivik:thermshchopsislanceolata". A matching block item is placed in the mod's item tab, and
 * the element's sortid of 35 orders its suppliers among the mod's other elements.
 */
package net.zalrivik.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;
import net.zalrivik.ZalrivikModElements;
import net.zalrivik.itemgroup.ZalriVikItemGroup;

@ZalrivikModElements.ModElement.Tag
public class ThermshchopsislanceolataBlock extends ZalrivikModElements.ModElement {
	@ObjectHolder("zalrivik:thermshchopsislanceolata")
	public static final Block block = null;

	public ThermshchopsislanceolataBlock(ZalrivikModElements instance) {
		super(instance, 35);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The item supplier reads block only when the item registry runs, by which time the holder
		// is filled; the item reuses the block's registry name.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ZalriVikItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151585_k));
			setRegistryName("thermshchopsislanceolata");
		}
	}
}
