// Stand-in for Minecraft 1.16.5 (not the game itself): what an item stack can be made of.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
	Item func_199767_j();
}
