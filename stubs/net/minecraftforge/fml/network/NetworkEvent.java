// Stand-in for Forge 1.16.5 (not Forge itself): what a message handler is given.
package net.minecraftforge.fml.network;

public class NetworkEvent {
	public static class Context {
		private boolean packetHandled;

		/** The stand-in hands messages on in the game's one thread, so the work runs at once. */
		public void enqueueWork(Runnable work) {
			work.run();
		}

		public void setPacketHandled(boolean packetHandled) {
			this.packetHandled = packetHandled;
		}
	}
}
