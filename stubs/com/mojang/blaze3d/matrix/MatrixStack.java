// Stand-in for Minecraft 1.16.5 (not the game itself): the render transform; the stand-in draws
// nothing, so it holds nothing.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
