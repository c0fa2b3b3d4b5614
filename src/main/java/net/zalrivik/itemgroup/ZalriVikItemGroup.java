/*
 * Creates and registers a creative tab as a mod element. The constructor hands the element to
 * ZalrivikModElements. Later, initElements builds the ItemGroup and stores it in the static tab
 * field, which stays null until that call. The tab's icon is a stack of
 * ThermshchopsislanceolataBlock.block, and its search bar is turned off.
 */
package net.zalrivik.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.zalrivik.ZalrivikModElements;
import net.zalrivik.block.ThermshchopsislanceolataBlock;

@ZalrivikModElements.ModElement.Tag
public class ZalriVikItemGroup extends ZalrivikModElements.ModElement {
	/**
	 * Null until initElements assigns it, so read it only after element initialisation.
	 */
	public static ItemGroup tab;

	public ZalriVikItemGroup(ZalrivikModElements instance) {
		super(instance, 34);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabproject_infaction") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(ThermshchopsislanceolataBlock.block);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
