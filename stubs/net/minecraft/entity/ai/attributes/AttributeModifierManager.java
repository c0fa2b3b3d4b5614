// Stand-in for Minecraft 1.16.5 (not the game itself): an entity's attributes; the stand-in keeps
// none.
package net.minecraft.entity.ai.attributes;

public class AttributeModifierManager {
}
