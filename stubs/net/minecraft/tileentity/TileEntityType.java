// Stand-in for Minecraft 1.16.5 (not the game itself): a kind of tile entity and the blocks it
// belongs to.
package net.minecraft.tileentity;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
	public final Supplier<? extends T> factory;

	TileEntityType(Supplier<? extends T> factory) {
		this.factory = factory;
	}

	public static final class Builder<T extends TileEntity> {
		private final Supplier<? extends T> factory;

		private Builder(Supplier<? extends T> factory) {
			this.factory = factory;
		}

		public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) {
			return new Builder<>(factory);
		}

		/** The game takes a data-fixer type here; the stand-in has none. */
		public TileEntityType<T> func_206865_a(Object dataFixerType) {
			return new TileEntityType<>(factory);
		}
	}
}
