// Stand-in for Minecraft 1.16.5 (not the game itself): reads the blocks' tile entities.
package net.minecraft.world;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
	TileEntity func_175625_s(BlockPos pos);
}
