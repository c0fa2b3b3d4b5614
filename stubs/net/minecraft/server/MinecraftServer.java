// Stand-in for Minecraft 1.16.5 (not the game itself): the server. Making it loads the mod; it
// holds one world, lets players join with their saved data, ticks, and carries out what a player
// does with an item or a block.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
	public final ServerWorld world = new ServerWorld();
	private final AdvancementManager advancementManager = new AdvancementManager();

	public MinecraftServer() {
		ModLoader.load();
	}

	public AdvancementManager func_191949_aK() {
		return advancementManager;
	}

	/**
	 * A player joins with saved data: each of its saved capabilities as written by the capability,
	 * with these numbers in place of its own.
	 */
	public ServerPlayerEntity join(String name, double x, double y, double z, Map<String, Double> saved) {
		ServerPlayerEntity player = new ServerPlayerEntity(this, world, name);
		player.posX = x;
		player.posY = y;
		player.posZ = z;
		CompoundNBT capabilities = player.writeCapabilities();
		for (String key : capabilities.func_150296_c())
			saved.forEach(((CompoundNBT) capabilities.func_74781_a(key))::func_74780_a);
		player.readCapabilities(capabilities);
		world.players.add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void tick() {
		for (PlayerEntity player : new ArrayList<>(world.players)) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		for (PlayerEntity player : world.players)
			player.tickEffects();
	}

	/** One of the item in the main hand, right-clicked; an item that this starts using is used to the end. */
	public void use(ServerPlayerEntity player, Item item) {
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
		player.func_184611_a(Hand.MAIN_HAND, item.func_77659_a(world, player, Hand.MAIN_HAND).result);
		ItemStack active = player.activeItemStack;
		player.activeItemStack = ItemStack.field_190927_a;
		if (!active.isEmpty()) {
			ItemStack finished = active.getItem().func_77654_b(active, world, player);
			if (finished != active)
				player.func_184611_a(Hand.MAIN_HAND, finished);
		}
	}

	public void click(ServerPlayerEntity player, BlockPos pos) {
		BlockState state = world.getBlockState(pos);
		if (state != null)
			state.func_177230_c().func_225533_a_(state, world, pos, player, Hand.MAIN_HAND, new BlockRayTraceResult());
	}
}
