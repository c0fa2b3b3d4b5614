// Stand-in for Minecraft 1.16.5 (not the game itself): the data of a block, with Forge's tile data.
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;

public class TileEntity {
	private final CompoundNBT tileData = new CompoundNBT();

	public TileEntity(TileEntityType<?> type) {
	}

	public CompoundNBT getTileData() {
		return tileData;
	}
}
