/*
 * Client-side screen for a container tied to a world and a block position. It draws a 176 by 166
 * background texture centred in the window and then up to 24 small progress segments in three
 * rows. Each segment is drawn only when one of eight procedure classes accepts a map holding the
 * world and the x, y and z copied from the container in the constructor. A key handler routes one
 * key code to the player instead of to the superclass. Setup and teardown pass true and then false
 * to the same func_197967_a call on field_195559_v.
 */
package net.zalrivik.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.zalrivik.procedures.GUIAnalyzProgress1nProcedure;
import net.zalrivik.procedures.GUIAnalyzProgress2nProcedure;
import net.zalrivik.procedures.GUIAnalyzProgress3nProcedure;
import net.zalrivik.procedures.GUIAnalyzProgress4nProcedure;
import net.zalrivik.procedures.GUIAnalyzProgress5Procedure;
import net.zalrivik.procedures.GUIAnalyzProgress6Procedure;
import net.zalrivik.procedures.GUIAnalyzProgress7Procedure;
import net.zalrivik.procedures.GUIAnalyzProgress8Procedure;

/**
 * Exists only on the client, so anything that loads it must run on that side. It reads its world
 * and coordinates from the container once, at construction, and never refreshes them.
 */
@OnlyIn(Dist.CLIENT)
public class TrueAnalyzerGUIGuiWindow extends ContainerScreen<TrueAnalyzerGUIGui.GuiContainerMod> {
	/**
	 * Copied from the container at construction and placed under the key "world" in every map
	 * passed to the progress procedures.
	 */
	private World world;
	/**
	 * Block coordinates taken from the container. Each progress check receives them as boxed
	 * Integers under the keys "x", "y" and "z".
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as TrueAnalyzerGUIGui.guistate, not a copy, so a change made
	 * through either name is seen through both.
	 */
	private static final HashMap guistate = TrueAnalyzerGUIGui.guistate;

	/**
	 * Copies the container's world, coordinates and entity into this screen before anything is
	 * drawn. The size fields are set here because the background step reads them for its centring
	 * arithmetic.
	 */
	public TrueAnalyzerGUIGuiWindow(TrueAnalyzerGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 and 166 give the width and height used to centre the background and the size passed
		// to the background draw call. A change here must match the real pixel size of
		// true_analyzer_gui.png.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	/**
	 * One static location shared by every instance of this screen. The segment textures, by
	 * contrast, get a new ResourceLocation on each draw.
	 */
	private static final ResourceLocation texture = new ResourceLocation("zalrivik:textures/screens/true_analyzer_gui.png");

	/**
	 * Runs three calls in a fixed order on the same MatrixStack: func_230446_a_ first, then the
	 * superclass version, then func_230459_a_.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	/**
	 * Binds and draws the background first, then binds and draws each segment that passes its
	 * check, so the segments land on top of the background. Every bind replaces the previous one,
	 * so each draw uses the texture bound just before it.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
		// Resets the render colour to opaque white so the textures below are drawn without a tint
		// left over from earlier drawing.
		RenderSystem.color4f(1, 1, 1, 1);
		// Blending stays on for the background and every segment. It lets transparent pixels in
		// the PNGs show what lies beneath, and it is switched off again only after the last
		// segment.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Integer halves of the space left around the 176 by 166 panel. For example, with
		// field_230708_k_ at 320 and field_230709_l_ at 240, k = (320 - 176) / 2 = 72 and l = (240
		// - 166) / 2 = 37. An odd difference rounds down, so 321 also gives 72.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Draws the bound background at k, l. The size fields are passed both as the drawn size
		// and as the texture size, so the whole image is drawn at its own scale.
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// progress segments, each drawn when its procedure reports true for this block position
		if (GUIAnalyzProgress1nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress1.png"));
			// Segments are 5 by 16 (the same values appear in both size argument pairs) and sit 9
			// apart: 51 + 9 * n for n = 0..7 gives columns 51, 60, 69, 78, 87, 96, 105 and 114,
			// leaving a 4-pixel gap between neighbours. Positions are measured from field_147003_i
			// and field_147009_r, not from the locally computed k and l.
			this.func_238463_a_(ms, this.field_147003_i + 51, this.field_147009_r + 34, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress2nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress2.png"));
			this.func_238463_a_(ms, this.field_147003_i + 60, this.field_147009_r + 34, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress3nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress3.png"));
			this.func_238463_a_(ms, this.field_147003_i + 69, this.field_147009_r + 34, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress4nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress4.png"));
			this.func_238463_a_(ms, this.field_147003_i + 78, this.field_147009_r + 34, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress5Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress5.png"));
			this.func_238463_a_(ms, this.field_147003_i + 87, this.field_147009_r + 34, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress6Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress6.png"));
			this.func_238463_a_(ms, this.field_147003_i + 96, this.field_147009_r + 34, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress7Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress7.png"));
			this.func_238463_a_(ms, this.field_147003_i + 105, this.field_147009_r + 34, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress8Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress8.png"));
			this.func_238463_a_(ms, this.field_147003_i + 114, this.field_147009_r + 34, 0, 0, 5, 16, 5, 16);
		}
		// From here on the same eight procedures fill rows at offsets 16 and 52 in a mixed order.
		// Each row still covers all eight columns once, and the texture number always matches the
		// procedure number. Per call, procedure 1 is evaluated five times, procedures 6 and 8 four
		// times, 3 and 4 three times, 5 and 7 twice, and 2 once.
		if (GUIAnalyzProgress1nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress1.png"));
			// The top row at offset 16 ends up holding, from column 51 to 114, the segments of
			// procedures 8, 1, 3, 5, 1, 6, 8 and 1.
			this.func_238463_a_(ms, this.field_147003_i + 60, this.field_147009_r + 16, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress1nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress1.png"));
			// The bottom row at offset 52 ends up holding, from column 51 to 114, the segments of
			// procedures 4, 7, 6, 1, 3, 8, 4 and 6.
			this.func_238463_a_(ms, this.field_147003_i + 78, this.field_147009_r + 52, 0, 0, 5, 16, 5, 16);
		}
		// Segments never overlap because each row and column pair is drawn by exactly one check,
		// so the draw order within a row does not change the result.
		if (GUIAnalyzProgress3nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress3.png"));
			this.func_238463_a_(ms, this.field_147003_i + 87, this.field_147009_r + 52, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress4nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress4.png"));
			this.func_238463_a_(ms, this.field_147003_i + 51, this.field_147009_r + 52, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress7Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress7.png"));
			this.func_238463_a_(ms, this.field_147003_i + 60, this.field_147009_r + 52, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress8Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress8.png"));
			this.func_238463_a_(ms, this.field_147003_i + 105, this.field_147009_r + 16, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress4nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress4.png"));
			this.func_238463_a_(ms, this.field_147003_i + 105, this.field_147009_r + 52, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress3nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress3.png"));
			this.func_238463_a_(ms, this.field_147003_i + 69, this.field_147009_r + 16, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress6Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress6.png"));
			this.func_238463_a_(ms, this.field_147003_i + 69, this.field_147009_r + 52, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress1nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress1.png"));
			this.func_238463_a_(ms, this.field_147003_i + 87, this.field_147009_r + 16, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress8Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress8.png"));
			this.func_238463_a_(ms, this.field_147003_i + 51, this.field_147009_r + 16, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress6Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress6.png"));
			this.func_238463_a_(ms, this.field_147003_i + 114, this.field_147009_r + 52, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress8Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress8.png"));
			this.func_238463_a_(ms, this.field_147003_i + 96, this.field_147009_r + 52, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress1nProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress1.png"));
			this.func_238463_a_(ms, this.field_147003_i + 114, this.field_147009_r + 16, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress5Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress5.png"));
			this.func_238463_a_(ms, this.field_147003_i + 78, this.field_147009_r + 16, 0, 0, 5, 16, 5, 16);
		}
		if (GUIAnalyzProgress6Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry[]{new AbstractMap.SimpleEntry("world", world), new AbstractMap.SimpleEntry("x", x), new AbstractMap.SimpleEntry("y", y), new AbstractMap.SimpleEntry("z", z)}).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)) == true) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("zalrivik:textures/screens/ookprogress6.png"));
			this.func_238463_a_(ms, this.field_147003_i + 96, this.field_147009_r + 16, 0, 0, 5, 16, 5, 16);
		}
		// Turns off the blending enabled at the start once every segment is drawn, so the state
		// does not carry past this method.
		RenderSystem.disableBlend();
	}

	/**
	 * For code 256 the method returns true without calling super, so the superclass never sees
	 * that key. Every other code, with its two extra ints, is passed to super unchanged, and its
	 * result is returned as is.
	 */
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the escape key
		if (key == 256) {
			// Reaches the player through field_230706_i_.field_71439_g and calls func_71053_j on
			// it. That object must be non-null when key 256 arrives.
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	/**
	 * Adds nothing of its own. Each call goes straight to the superclass version.
	 */
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	/**
	 * Left empty, so this class draws nothing in this step and ignores the mouse coordinates.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
	}

	/**
	 * The superclass version runs first, then false is passed to the same call that received true
	 * during setup.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Paired with the call in func_231158_b_, which passes true. Both must stay so the state set there
		// does not outlive this screen.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * The superclass version runs first with the same Minecraft instance and sizes. Only after it
	 * has run is true passed to func_197967_a.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Paired with the false passed in func_231164_f_ when the screen is left.
		minecraft.field_195559_v.func_197967_a(true);
	}
}
