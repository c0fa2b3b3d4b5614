// Stand-in for Minecraft 1.16.5 (not the game itself): the server or client side of an open screen.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;

public abstract class Container {
	public final ContainerType<?> type;
	public final int windowId;

	protected Container(ContainerType<?> type, int windowId) {
		this.type = type;
		this.windowId = windowId;
	}

	public abstract boolean func_75145_c(PlayerEntity player);
}
