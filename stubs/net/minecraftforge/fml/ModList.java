// Stand-in for Forge 1.16.5 (not Forge itself): the loaded mods by id.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	final Map<String, ModFileInfo> files = new HashMap<>();

	public static ModList get() {
		return INSTANCE;
	}

	public ModFileInfo getModFileById(String modId) {
		return files.get(modId);
	}

	/**
	 * Forge returns each file's scan data; this stub flattens their annotations.
	 */
	public List<ModFileScanData.AnnotationData> getAllScanData() {
		List<ModFileScanData.AnnotationData> all = new ArrayList<>();
		for (ModFileInfo info : files.values())
			all.addAll(info.getFile().getScanResult().getAnnotations());
		return all;
	}
}
