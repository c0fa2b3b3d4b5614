// Stand-in for Minecraft 1.16.5 (not the game itself): a player's inventory; the stand-in keeps
// the items in the player's hands and armor slots.
package net.minecraft.entity.player;

public class PlayerInventory {
	public final PlayerEntity field_70458_d;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
	}

	/** The game marks the inventory to be sent to the client; the stand-in has nothing to send. */
	public void func_70296_d() {
	}
}
