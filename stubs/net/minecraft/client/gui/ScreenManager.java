// Stand-in for Minecraft 1.16.5 (not the game itself): the screen factory of each container type.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

	public interface IScreenFactory<T extends Container, U extends Screen> {
		U create(T container, PlayerInventory inventory, ITextComponent title);
	}

	public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
		// The game throws on a second registration for one type; this stub replaces the factory.
		FACTORIES.put(type, factory);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Screen create(ContainerType<?> type, Container container, PlayerInventory inventory, ITextComponent title) {
		// An unregistered type throws NullPointerException here; the game logs a warning and opens
		// nothing.
		return ((IScreenFactory) FACTORIES.get(type)).create(container, inventory, title);
	}
}
