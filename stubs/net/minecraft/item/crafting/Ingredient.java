// Stand-in for Minecraft 1.16.5 (not the game itself): a recipe ingredient; only the empty one.
package net.minecraft.item.crafting;

public class Ingredient {
	public static final Ingredient field_193370_a = new Ingredient();
}
