/*
 * Determines whether the analysis progress recorded at a block has reached 7. The dependency map
 * supplies world, x, y and z; the tile entity at the resulting block position provides progress,
 * which is compared with 7.
 */
package net.zalrivik.procedures;

import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.zalrivik.ZalrivikMod;

public class GUIAnalyzProgress7Procedure {
	public static boolean executeProcedure(Map dependencies) {
		// If a key is absent, the warning is logged before false is returned; if the key is
		// present but null, false is returned with no log.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency world for procedure GUIAnalyzProgress7!");
			return false;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency x for procedure GUIAnalyzProgress7!");
			return false;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency y for procedure GUIAnalyzProgress7!");
			return false;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				ZalrivikMod.LOGGER.warn("Failed to load dependency z for procedure GUIAnalyzProgress7!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Each coordinate is unboxed from an Integer or a Double into a double.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// analysis progress in the tile data of the block at x, y, z; no tile entity reads -1
		return 7 <= new Object() {
			public double getValue(IWorld world, BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity != null)
					return tileEntity.getTileData().func_74769_h(tag);
				return -1;
			}
		}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "progress");
	}
}
