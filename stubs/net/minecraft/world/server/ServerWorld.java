// Stand-in for Minecraft 1.16.5 (not the game itself): the server's world.
package net.minecraft.world.server;

import net.minecraft.world.World;

public class ServerWorld extends World {
	@Override
	public boolean func_201670_d() {
		return false;
	}
}
