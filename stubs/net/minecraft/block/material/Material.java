// Stand-in for Minecraft 1.16.5 (not the game itself): what a block is made of.
package net.minecraft.block.material;

public final class Material {
	public static final Material field_151576_e = new Material();
	public static final Material field_151585_k = new Material();
}
