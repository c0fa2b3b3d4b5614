// Stand-in for Minecraft 1.16.5 (not the game itself): a player's client. Each server player has
// one; the one acted on is the current instance. Screens open at a window of 427 by 240.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Minecraft {
	private static Minecraft instance;
	public final ClientPlayerEntity field_71439_g;
	public final KeyboardListener field_195559_v = new KeyboardListener();
	private final TextureManager textureManager = new TextureManager();
	public Screen currentScreen;

	public Minecraft(World world, String name) {
		field_71439_g = new ClientPlayerEntity(world, name, this);
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public void makeCurrent() {
		instance = this;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	public void displayGuiScreen(Screen screen) {
		if (currentScreen != null)
			currentScreen.func_231164_f_();
		currentScreen = screen;
		if (screen != null)
			screen.func_231158_b_(this, 427, 240);
	}

	/** The client's side of the server opening a container: the container, then its screen. */
	public void openContainer(ContainerType<?> type, int windowId, ITextComponent title, PacketBuffer data) {
		makeCurrent();
		displayGuiScreen(ScreenManager.create(type, type.create(windowId, field_71439_g.field_71071_by, data), field_71439_g.field_71071_by, title));
	}
}
