// Stand-in for Forge 1.16.5 (not Forge itself): the game's registries, in the order the loader
// posts their registry events.
package net.minecraftforge.registries;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;

/**
 * Holds just six registries, and ORDER exists only in this stub; Forge has many more registries
 * and no such list.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry.Impl<>(Block.class);
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry.Impl<>(Item.class);
	public static final IForgeRegistry<Effect> POTIONS = new IForgeRegistry.Impl<>(Effect.class);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry.Impl<>(SoundEvent.class);
	public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new IForgeRegistry.Impl<>(ContainerType.class);
	public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new IForgeRegistry.Impl<>(TileEntityType.class);
	public static final List<IForgeRegistry<?>> ORDER = Arrays.asList(BLOCKS, ITEMS, POTIONS, SOUND_EVENTS, CONTAINERS, TILE_ENTITIES);
}
