// Stand-in for Minecraft 1.16.5 (not the game itself): a player's progress in one advancement.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
	final Set<String> remaining;

	AdvancementProgress(Set<String> criteria) {
		remaining = new LinkedHashSet<>(criteria);
	}

	public boolean func_192105_a() {
		return remaining.isEmpty();
	}

	public Iterable<String> func_192107_d() {
		return new ArrayList<>(remaining);
	}
}
