// Stand-in for Minecraft 1.16.5 (not the game itself): a piece of saved data.
package net.minecraft.nbt;

public interface INBT {
}
