// Stand-in for Forge 1.16.5 (not Forge itself): registers capabilities and injects them into the
// @CapabilityInject fields that the mods' scan found.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();

	/**
	 * A second registration of one type injects a new capability here; Forge refuses it.
	 */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(storage, factory);
		try {
			for (ModFileScanData.AnnotationData data : ModList.get().getAllScanData()) {
				if (data.getAnnotationType().getClassName().equals(CapabilityInject.class.getName())
						&& data.getAnnotationData().get("value").toString().equals(org.objectweb.asm.Type.getType(type).toString())) {
					Field field = Class.forName(data.getClassType().getClassName()).getDeclaredField(data.getMemberName());
					field.setAccessible(true);
					field.set(null, capability);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
