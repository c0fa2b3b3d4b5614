// Stand-in for Forge 1.16.5 (not Forge itself): a registry of named game objects, in order of
// registration.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Declares only five of Forge's methods; Impl, an insertion-ordered map, exists only in this stub,
 * where Forge implements the interface with ForgeRegistry.
 */
public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
	void register(V value);

	@SuppressWarnings("unchecked")
	void registerAll(V... values);

	V getValue(ResourceLocation key);

	Collection<V> getValues();

	Class<?> getRegistrySuperType();

	class Impl<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
		private final Class<?> type;
		private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

		public Impl(Class<?> type) {
			this.type = type;
		}

		@Override
		public void register(V value) {
			if (value.getRegistryName() == null || entries.containsKey(value.getRegistryName()))
				throw new IllegalArgumentException("no name or a name taken: " + value.getRegistryName());
			entries.put(value.getRegistryName(), value);
		}

		@Override
		@SafeVarargs
		public final void registerAll(V... values) {
			for (V value : values)
				register(value);
		}

		@Override
		public V getValue(ResourceLocation key) {
			return entries.get(key);
		}

		@Override
		public Collection<V> getValues() {
			return entries.values();
		}

		@Override
		public Class<?> getRegistrySuperType() {
			return type;
		}
	}
}
