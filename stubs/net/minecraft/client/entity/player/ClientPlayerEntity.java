// Stand-in for Minecraft 1.16.5 (not the game itself): the player as its own client sees it.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class ClientPlayerEntity extends PlayerEntity {
	private final Minecraft mc;

	public ClientPlayerEntity(World world, String name, Minecraft mc) {
		super(world, name);
		this.mc = mc;
	}

	public void func_71053_j() {
		mc.displayGuiScreen(null);
	}
}
