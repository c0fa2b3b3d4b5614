// Stand-in for Minecraft 1.16.5 (not the game itself): the advancements, read from the JSON files
// under data/<namespace>/advancements among the resources.
package net.minecraft.advancements;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	public Advancement func_192778_a(ResourceLocation id) {
		// Unlike the game, which loads all advancements at resource reload, this stub reads one
		// file on lookup and keeps criteria names only.
		return advancements.computeIfAbsent(id, key -> {
			InputStream json = AdvancementManager.class.getClassLoader()
					.getResourceAsStream("data/" + key.func_110624_b() + "/advancements/" + key.func_110623_a() + ".json");
			if (json == null)
				return null;
			JsonObject criteria = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("criteria");
			return new Advancement(key, new LinkedHashSet<>(criteria.keySet()));
		});
	}
}
