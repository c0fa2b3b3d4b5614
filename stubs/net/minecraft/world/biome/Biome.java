// Stand-in for Minecraft 1.16.5 (not the game itself): a biome, with its temperature.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

public class Biome {
	public float temperature = 0.8f;

	public float func_225486_c(BlockPos pos) {
		return temperature;
	}
}
