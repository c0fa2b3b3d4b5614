// Stand-in for Minecraft 1.16.5 (not the game itself): what the mod reads of a world.
package net.minecraft.world;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public interface IWorld extends IBlockReader {
	Biome func_226691_t_(BlockPos pos);

	boolean func_201670_d();

	<T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter);
}
