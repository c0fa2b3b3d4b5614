// Stand-in for Minecraft 1.16.5 (not the game itself): a stack of one item, with its tag.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
	private final Item item;
	private int count = 1;
	private CompoundNBT tag;

	public ItemStack(IItemProvider item) {
		this.item = item == null ? null : item.func_199767_j();
	}

	public Item getItem() {
		return item;
	}

	public boolean isEmpty() {
		return this == field_190927_a || item == null || count <= 0;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public CompoundNBT func_196082_o() {
		if (tag == null)
			tag = new CompoundNBT();
		return tag;
	}

	public CompoundNBT getTag() {
		return tag;
	}

	public ItemStack copy() {
		ItemStack copy = new ItemStack(item);
		copy.count = count;
		// Shares the tag object; the game's copy gets its own copy of the tag.
		copy.tag = tag;
		return copy;
	}
}
