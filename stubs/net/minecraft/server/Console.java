// Stand-in for Minecraft 1.16.5 (not the game itself): the server console. It starts the server,
// which loads the mod, and reads commands from standard input to do what players and the game do.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public class Console {
	private final MinecraftServer server = new MinecraftServer();
	private Minecraft screenClient;

	public static void main(String[] args) throws IOException {
		Console console = new Console();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().isEmpty() || line.trim().startsWith("#"))
				continue;
			try {
				console.run(line.trim().split("\\s+"));
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println("bad command: " + line.trim() + (e.getMessage() == null ? "" : " (" + e.getMessage() + ")"));
			}
		}
	}

	private void run(String[] a) {
		switch (a[0]) {
			case "player":
				boolean at = a.length >= 5 && !a[2].contains("=");
				Map<String, Double> saved = new LinkedHashMap<>();
				for (int i = at ? 5 : 2; i < a.length; i++)
					saved.put(a[i].split("=")[0], Double.parseDouble(a[i].split("=")[1]));
				PlayerEntity joined = server.join(a[1], at ? num(a[2]) : 0, at ? num(a[3]) : 64, at ? num(a[4]) : 0, saved);
				System.out.println(a[1] + " joined at " + joined.posX + " " + joined.posY + " " + joined.posZ);
				break;
			case "biome":
				server.world.biome.temperature = (float) num(a[1]);
				break;
			case "tick":
				for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--)
					server.tick();
				break;
			case "effect":
				Effect effect = find(ForgeRegistries.POTIONS, a[2], "effect");
				// As in the game's /effect give, seconds default to 30 and amplifier to 0, but
				// nothing is range-checked here; the game takes 1 to 1000000 seconds and amplifier
				// 0 to 255.
				player(a[1]).func_195064_c(new EffectInstance(effect, (a.length > 3 ? Integer.parseInt(a[3]) : 30) * 20, a.length > 4 ? Integer.parseInt(a[4]) : 0, false, true));
				break;
			case "use":
				server.use(player(a[1]), find(ForgeRegistries.ITEMS, a[2], "item"));
				break;
			case "setblock":
				server.world.setBlockState(pos(a, 1), find(ForgeRegistries.BLOCKS, a[4], "block").func_176223_P());
				break;
			case "data":
				TileEntity tile = server.world.func_175625_s(pos(a, 1));
				if (tile == null)
					throw new IllegalArgumentException("no tile entity there");
				tile.getTileData().func_74780_a(a[4], num(a[5]));
				break;
			case "click":
				ServerPlayerEntity clicker = player(a[1]);
				Object before = clicker.client.currentScreen;
				server.click(clicker, pos(a, 2));
				if (clicker.client.currentScreen != null && clicker.client.currentScreen != before) {
					screenClient = clicker.client;
					screenClient.makeCurrent();
					System.out.println("screen " + screenClient.currentScreen.title.getString());
					screenClient.currentScreen.func_230430_a_(new MatrixStack(), 0, 0, 0);
				}
				break;
			case "key":
				if (screenClient == null || screenClient.currentScreen == null)
					throw new IllegalArgumentException("no screen is open");
				screenClient.makeCurrent();
				screenClient.currentScreen.func_231046_a_(Integer.parseInt(a[1]), 0, 0);
				System.out.println("screen " + (screenClient.currentScreen == null ? "closed" : "open") + ", key repeat " + screenClient.field_195559_v.repeatEvents);
				break;
			case "creative":
				for (ItemGroup group : ItemGroup.GROUPS) {
					System.out.println("tab " + group.label + " icon " + name(group.func_78016_d()) + " search bar " + group.hasSearchBar());
					for (Item item : ForgeRegistries.ITEMS.getValues())
						if (item.group == group)
							System.out.println("  " + item.getRegistryName());
				}
				break;
			case "show":
				show(player(a[1]));
				break;
			default:
				throw new IllegalArgumentException("unknown command");
		}
	}

	private void show(ServerPlayerEntity player) {
		System.out.println(player.name + " health " + player.func_110143_aJ());
		for (EffectInstance effect : player.func_70651_bq())
			System.out.println("  effect " + effect.func_188419_a().getRegistryName() + " amplifier " + effect.amplifier + " ticks " + effect.duration);
		for (EquipmentSlotType slot : EquipmentSlotType.values()) {
			ItemStack stack = player.armor[slot.func_188454_b()];
			if (!stack.isEmpty())
				System.out.println("  armor " + slot + " " + name(stack) + " durability " + ((ArmorItem) stack.getItem()).maxDamage + " texture "
						+ stack.getItem().getArmorTexture(stack, player, slot, null));
		}
		System.out.println("  main hand " + name(player.func_184614_ca()) + " tags " + player.func_184614_ca().getTag());
		player.func_192039_O().progress.forEach((advancement, progress) -> {
			if (progress.func_192105_a())
				System.out.println("  advancement " + advancement.id);
		});
		System.out.println("  saved " + player.writeCapabilities());
		System.out.println("  client " + player.client.field_71439_g.writeCapabilities());
	}

	private ServerPlayerEntity player(String name) {
		for (PlayerEntity player : server.world.players)
			if (player.name.equals(name))
				return (ServerPlayerEntity) player;
		throw new IllegalArgumentException("unknown player " + name);
	}

	private static <V extends ForgeRegistryEntry<V>> V find(IForgeRegistry<V> registry, String id, String kind) {
		V value = registry.getValue(new ResourceLocation(id));
		if (value == null)
			throw new IllegalArgumentException("unknown " + kind + " " + id);
		return value;
	}

	private static String name(ItemStack stack) {
		return stack.isEmpty() ? "empty" : String.valueOf(stack.getItem().getRegistryName());
	}

	private static BlockPos pos(String[] a, int from) {
		return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	private static double num(String text) {
		return Double.parseDouble(text);
	}
}
