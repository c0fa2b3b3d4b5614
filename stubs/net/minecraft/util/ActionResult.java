// Stand-in for Minecraft 1.16.5 (not the game itself): the outcome of a use, with the stack left
// in the hand.
package net.minecraft.util;

public class ActionResult<T> {
	public final T result;

	public ActionResult(ActionResultType type, T result) {
		this.result = result;
	}
}
