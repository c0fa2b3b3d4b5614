/*
 * Registers a plain, single-stack blood syringe item in the mod's tab with no use behaviour; its
 * supplier runs at item registration, and its sortid is 37.
 */
package net.zalrivik.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;
import net.zalrivik.ZalrivikModElements;
import net.zalrivik.itemgroup.ZalriVikItemGroup;

@ZalrivikModElements.ModElement.Tag
public class BloodSyringeItem extends ZalrivikModElements.ModElement {
	@ObjectHolder("zalrivik:blood_syringe")
	public static final Item block = null;

	public BloodSyringeItem(ZalrivikModElements instance) {
		super(instance, 37);
	}

	@Override
	public void initElements() {
		// Deferred creation: the item is built only when the item registry event calls the
		// supplier.
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ZalriVikItemGroup.tab).func_200917_a(1));
			setRegistryName("blood_syringe");
		}
	}
}
