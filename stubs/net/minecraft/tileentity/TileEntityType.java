// Stand-in for Minecraft 1.16.5 (not the game itself): a kind of tile entity.
package net.minecraft.tileentity;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
	/** The stand-in's blocks make their own tile entities, so the type keeps no factory. */
	public static final class Builder<T extends TileEntity> {
		public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) {
			return new Builder<>();
		}

		/** The game takes a data-fixer type here; the stand-in has none. */
		public TileEntityType<T> func_206865_a(Object dataFixerType) {
			return new TileEntityType<>();
		}
	}
}
