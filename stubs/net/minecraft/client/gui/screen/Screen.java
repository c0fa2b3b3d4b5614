// Stand-in for Minecraft 1.16.5 (not the game itself): a screen. Drawing prints each blit: the
// bound texture, x, y, width and height.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen {
	public final ITextComponent title;
	public Minecraft field_230706_i_;
	public int field_230708_k_, field_230709_l_;

	protected Screen(ITextComponent title) {
		this.title = title;
	}

	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		this.field_230706_i_ = minecraft;
		this.field_230708_k_ = width;
		this.field_230709_l_ = height;
		func_231160_c_();
	}

	protected void func_231160_c_() {
	}

	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
	}

	public void func_230446_a_(MatrixStack ms) {
	}

	/**
	 * Every key returns false here; the game's screen closes on Escape (256) and moves focus on
	 * Tab.
	 */
	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		return false;
	}

	public void func_231023_e_() {
	}

	public void func_231164_f_() {
	}

	public static void func_238463_a_(MatrixStack ms, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// Prints instead of drawing; u, v and the texture size are ignored.
		System.out.println("blit " + Minecraft.func_71410_x().func_110434_K().bound + " " + x + " " + y + " " + width + " " + height);
	}
}
