// Stand-in for Minecraft 1.16.5 (not the game itself): a player on the server, with its
// advancements and its own client.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;
	private final PlayerAdvancements advancements = new PlayerAdvancements(this);
	public final Minecraft client;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name) {
		super(world, name);
		this.field_71133_b = server;
		this.client = new Minecraft(world, name);
	}

	public PlayerAdvancements func_192039_O() {
		return advancements;
	}
}
