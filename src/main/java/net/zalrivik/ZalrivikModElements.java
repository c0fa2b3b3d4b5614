/*
 * Discovers the mod's elements by scanning the mod file for classes annotated with ModElement.Tag
 * and instantiating them. It sorts them by sortid and lets each one add block and item suppliers
 * to the shared lists that ZalrivikMod later registers. It also keeps a fixed set of sound events
 * and attaches the per-player variable handler to the Forge event bus.
 */
package net.zalrivik;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class ZalrivikModElements {
	/**
	 * Holds the sorted elements; ZalrivikMod iterates this list for setup events.
	 */
	public final List<ModElement> elements = new ArrayList<>();
	/**
	 * Suppliers rather than instances, so nothing is constructed until the registry event calls
	 * get().
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	/**
	 * Keyed by the same location that names each SoundEvent; registerSounds uses the key as the
	 * registry name.
	 */
	public final Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public ZalrivikModElements() {
		sounds.put(new ResourceLocation("zalrivik", "cough_cold"), new SoundEvent(new ResourceLocation("zalrivik", "cough_cold")));
		sounds.put(new ResourceLocation("zalrivik", "dry_cough"), new SoundEvent(new ResourceLocation("zalrivik", "dry_cough")));
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("zalrivik").getFile().getScanResult();
			Set<ModFileScanData.AnnotationData> annotations = modFileInfo.getAnnotations();
			for (ModFileScanData.AnnotationData annotationData : annotations) {
				// The scan data exposes types only as names, so the match is a string comparison
				// against the tag's binary name.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses of ModElement pass, and each needs a public
					// constructor taking a ZalrivikModElements, otherwise getConstructor throws.
					if (clazz.getSuperclass() == ZalrivikModElements.ModElement.class)
						elements.add((ZalrivikModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// Any failure ends the whole scan, but elements found before it are kept and still
			// sorted and initialised below.
			e.printStackTrace();
		}
		// Sorting ascending by sortid means, for example, the block with 35 runs its initElements
		// before the one with 42, so its suppliers come earlier in the lists.
		Collections.sort(elements);
		elements.forEach(ZalrivikModElements.ModElement::initElements);
		// The variables object also subscribes itself to the mod bus in its constructor, so one
		// instance receives both game-bus and mod-bus events.
		MinecraftForge.EVENT_BUS.register(new ZalrivikModVariables(this));
	}

	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final ZalrivikModElements elements;
		protected final int sortid;

		public ModElement(ZalrivikModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// A negative, zero or positive difference orders by sortid; for 44 against 47 the
			// result is -3, so 44 sorts first.
			return this.sortid - other.sortid;
		}
	}
}
