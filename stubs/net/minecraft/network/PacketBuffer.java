// Stand-in for Minecraft 1.16.5 (not the game itself): the bytes of a network message, kept in a
// Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	public PacketBuffer func_179255_a(BlockPos pos) {
		buf.writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p());
		return this;
	}

	public BlockPos func_179259_c() {
		return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
	}

	public PacketBuffer func_150786_a(CompoundNBT nbt) {
		nbt.write(new ByteBufOutputStream(buf));
		return this;
	}

	public CompoundNBT func_150793_b() {
		return CompoundNBT.read(new ByteBufInputStream(buf));
	}
}
