// Stand-in for Minecraft 1.16.5 (not the game itself): a world of one biome, its players, and its
// blocks with their tile entities. Sounds are printed as they play.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public abstract class World implements IWorld {
	public final Biome biome = new Biome();
	public final List<PlayerEntity> players = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

	@Override
	public Biome func_226691_t_(BlockPos pos) {
		return biome;
	}

	@Override
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (PlayerEntity player : players) {
			if (type.isInstance(player) && box.contains(player.posX, player.posY, player.posZ)
					&& (filter == null || filter.test(type.cast(player))))
				found.add(type.cast(player));
		}
		return found;
	}

	public void setBlockState(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
		tileEntities.remove(pos);
		if (state.func_177230_c().hasTileEntity(state))
			tileEntities.put(pos, state.func_177230_c().createTileEntity(state, this));
	}

	public BlockState getBlockState(BlockPos pos) {
		// An unset position gives null here; the game gives air.
		return blocks.get(pos);
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos);
	}

	public void func_184133_a(PlayerEntity except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		System.out.println("sound " + (sound == null ? null : sound.name) + " " + category + " at " + pos);
	}

	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
		func_184133_a(null, new BlockPos(x, y, z), sound, category, volume, pitch);
	}
}
