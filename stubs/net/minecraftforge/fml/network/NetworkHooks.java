// Stand-in for Forge 1.16.5 (not Forge itself): opens a container on the server and sends the
// block position to the player's client, which opens the matching screen.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
	private static int windowId;

	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
		Container container = provider.createMenu(++windowId, player.field_71071_by, player);
		PacketBuffer data = new PacketBuffer(Unpooled.buffer());
		data.func_179255_a(pos);
		player.client.openContainer(container.type, windowId, provider.func_145748_c_(), data);
	}
}
