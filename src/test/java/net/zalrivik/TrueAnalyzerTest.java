package net.zalrivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.zalrivik.block.ThermshchopsislanceolataBlock;
import net.zalrivik.block.TrueAnalyzerBlock;
import net.zalrivik.procedures.GUIAnalyzProgress1nProcedure;
import net.zalrivik.procedures.GUIAnalyzProgress5Procedure;

class TrueAnalyzerTest {
	/**
	 * First line every render prints: the background texture followed by the four numbers the
	 * stub's blit call prints.
	 */
	private static final String BACKGROUND = "blit zalrivik:textures/screens/true_analyzer_gui.png 125 37 176 166";
	private final Game game = new Game();
	private final BlockPos pos = new BlockPos(1, 64, 2);
	private final ServerPlayerEntity player = game.join("a", 0);

	/**
	 * Places a fresh analyzer at pos and writes progress as a double into its tile entity's data,
	 * which the screen's procedures read.
	 */
	private void analyzer(double progress) {
		game.server.world.setBlockState(pos, TrueAnalyzerBlock.block.func_176223_P());
		game.server.world.func_175625_s(pos).getTileData().func_74780_a("progress", progress);
	}

	/**
	 * Switches to this player's client before rendering the open screen, then returns the printed
	 * output as one entry per line.
	 */
	private List<String> draw() {
		Screen screen = player.client.currentScreen;
		player.client.makeCurrent();
		return Arrays.asList(Game.printed(() -> screen.func_230430_a_(new MatrixStack(), 0, 0, 0)).trim().split("\\R"));
	}

	/**
	 * Builds the dependency map the procedures expect: the world under world and the block
	 * coordinates under x, y and z.
	 */
	private static Map<String, Object> at(Object world, BlockPos pos) {
		Map<String, Object> map = new HashMap<>();
		map.put("world", world);
		map.put("x", pos.func_177958_n());
		map.put("y", pos.func_177956_o());
		map.put("z", pos.func_177952_p());
		return map;
	}

	@Test
	void rightClickOpensTheScreenWhichDrawsTheSegmentsTheProgressReached() {
		analyzer(3);
		game.server.click(player, pos);
		assertNotNull(player.client.currentScreen);
		assertTrue(player.client.field_195559_v.repeatEvents);
		List<String> drawn = draw();
		assertEquals(BACKGROUND, drawn.get(0));
		String one = "blit zalrivik:textures/screens/ookprogress1.png ", three = "blit zalrivik:textures/screens/ookprogress3.png ";
		// Progress 3 must draw these nine segments with their textures and rectangles.
		List<String> segments = new ArrayList<>(Arrays.asList(
				one + "176 71 5 16", "blit zalrivik:textures/screens/ookprogress2.png 185 71 5 16", three + "194 71 5 16",
				one + "185 53 5 16", three + "194 53 5 16", one + "212 53 5 16", one + "239 53 5 16",
				one + "203 89 5 16", three + "212 89 5 16"));
		List<String> rest = new ArrayList<>(drawn.subList(1, drawn.size()));
		// Both lists are sorted so that the draw order of the segments does not affect the
		// comparison.
		Collections.sort(segments);
		Collections.sort(rest);
		assertEquals(segments, rest);
	}

	@Test
	void noSegmentIsDrawnAtProgressZeroOrOnceTheAnalyzerIsGone() {
		analyzer(0);
		game.server.click(player, pos);
		assertEquals(Arrays.asList(BACKGROUND), draw());

		// Progress 8 is written before the block is replaced, so the background-only result below
		// comes from the analyzer being gone and not from low progress.
		game.server.world.func_175625_s(pos).getTileData().func_74780_a("progress", 8);
		game.server.world.setBlockState(pos, ThermshchopsislanceolataBlock.block.func_176223_P());
		assertEquals(Arrays.asList(BACKGROUND), draw());
	}

	@Test
	void escClosesTheScreenAndTurnsKeyRepeatOffWhileAnotherKeyLeavesItOpen() {
		analyzer(3);
		game.server.click(player, pos);
		Screen screen = player.client.currentScreen;
		player.client.makeCurrent();
		// 65 is the GLFW code for the A key and 256 for Escape; only Escape is handled, closing
		// the screen and switching key repeat off.
		screen.func_231046_a_(65, 0, 0);
		assertSame(screen, player.client.currentScreen);
		assertTrue(player.client.field_195559_v.repeatEvents);

		assertTrue(screen.func_231046_a_(256, 0, 0));
		assertNull(player.client.currentScreen);
		assertFalse(player.client.field_195559_v.repeatEvents);
	}

	@Test
	void aProcedureWarnsOfAMissingWorldButNotOfANullOne() {
		// A map with no world entry prints one warning and yields false, while a world entry
		// present but null yields false silently.
		String out = Game.printed(() -> assertFalse(GUIAnalyzProgress1nProcedure.executeProcedure(new HashMap<>())));
		assertEquals("WARN Failed to load dependency world for procedure GUIAnalyzProgress1n!", out.trim());

		analyzer(8);
		assertEquals("", Game.printed(() -> assertFalse(GUIAnalyzProgress1nProcedure.executeProcedure(at(null, pos)))));
	}

	@Test
	void procedureFiveTurnsTrueAtProgressFive() {
		analyzer(4);
		// Progress 4 and 5 bracket the threshold at which procedure five turns true.
		assertFalse(GUIAnalyzProgress5Procedure.executeProcedure(at(game.server.world, pos)));
		analyzer(5);
		assertTrue(GUIAnalyzProgress5Procedure.executeProcedure(at(game.server.world, pos)));
	}
}
