// Stand-in for Minecraft 1.16.5 (not the game itself): a player's advancements. One that becomes
// done is announced.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerAdvancements {
	private final PlayerEntity player;
	public final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

	public PlayerAdvancements(PlayerEntity player) {
		this.player = player;
	}

	public AdvancementProgress func_192747_a(Advancement advancement) {
		return progress.computeIfAbsent(advancement, key -> new AdvancementProgress(key.criteria));
	}

	/**
	 * This stub prints each completion to standard output; the game also grants the rewards, and
	 * it announces in chat only when the advancement's display asks for it.
	 */
	public boolean func_192750_a(Advancement advancement, String criterion) {
		AdvancementProgress progress = func_192747_a(advancement);
		boolean granted = progress.remaining.remove(criterion);
		if (granted && progress.func_192105_a())
			System.out.println(player.name + " has made the advancement [" + advancement.id + "]");
		return granted;
	}
}
