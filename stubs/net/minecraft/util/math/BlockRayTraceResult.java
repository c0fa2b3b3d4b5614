// Stand-in for Minecraft 1.16.5 (not the game itself): where a click hit a block; the stand-in
// keeps nothing of it.
package net.minecraft.util.math;

public class BlockRayTraceResult {
}
