package net.zalrivik;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

/** A new world of the stand-in game for each test, with the mod loaded once. */
public final class Game {
	public final MinecraftServer server = new MinecraftServer();

	/** A player at 0 64 x joins with saved variables given as name, number, name, number... */
	public ServerPlayerEntity join(String name, double x, Object... variables) {
		Map<String, Double> saved = new HashMap<>();
		for (int i = 0; i < variables.length; i += 2)
			saved.put((String) variables[i], ((Number) variables[i + 1]).doubleValue());
		return server.join(name, 0, 64, x, saved);
	}

	public void tick(int n) {
		for (; n > 0; n--)
			server.tick();
	}

	public static ZalrivikModVariables.PlayerVariables vars(Entity entity) {
		return entity.getCapability(ZalrivikModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** What the game and the mod print while this runs. */
	public static String printed(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}
}
