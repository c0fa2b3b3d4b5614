// Stand-in for Forge 1.16.5 (not Forge itself): loads the mod as Forge does. It finds the mod by its
// META-INF/mods.toml, scans its classes with ASM, constructs the @Mod class, registers the
// @Mod.EventBusSubscriber classes on the game bus, posts the registry events on the mod bus (filling
// the @ObjectHolder fields after each), then the common and client setup events.
package net.minecraftforge.fml;

import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import sun.misc.Unsafe;

public class ModLoader {
	/** The namespace that registry names without one take: the mod's id while it loads. */
	public static String activeNamespace = "minecraft";
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		Configurator.setRootLevel(Level.INFO);
		try {
			Class.forName("net.minecraft.potion.Effects");
			for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
				Path toml = Paths.get(url.toURI());
				Matcher modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(new String(Files.readAllBytes(toml), StandardCharsets.UTF_8));
				// Only the first modId per file is read; Forge loads each declared mod.
				if (modId.find())
					loadMod(modId.group(1), toml.getParent().getParent());
			}
		} catch (Exception e) {
			throw new IllegalStateException("the mod could not be loaded", e);
		}
	}

	private static void loadMod(String modId, Path root) throws Exception {
		ModFileScanData scan = scan(root);
		ModList.get().files.put(modId, new ModFileInfo(new ModFile(scan)));
		activeNamespace = modId;
		for (ModFileScanData.AnnotationData data : scan.getAnnotations())
			if (is(data, Mod.class) && modId.equals(data.getAnnotationData().get("value")))
				classOf(data).getConstructor().newInstance();
		// All subscriber classes go on the game bus, as the annotation's bus and side are not
		// read; Forge puts bus = MOD classes on the mod bus and skips other sides.
		for (ModFileScanData.AnnotationData data : scan.getAnnotations())
			if (is(data, Mod.EventBusSubscriber.class))
				MinecraftForge.EVENT_BUS.register(classOf(data));
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (IForgeRegistry<?> registry : ForgeRegistries.ORDER) {
			modBus.post(new RegistryEvent.Register<>(registry));
			fillObjectHolders(scan, registry);
		}
		modBus.post(new FMLCommonSetupEvent());
		// Forge posts client setup only on a client; this stub always posts it.
		modBus.post(new FMLClientSetupEvent());
		activeNamespace = "minecraft";
	}

	private static ModFileScanData scan(Path root) throws Exception {
		ModFileScanData scan = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator)
				new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
					private Type type;

					@Override
					public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
						type = Type.getObjectType(name);
					}

					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						return record(scan, descriptor, ElementType.TYPE, type, type.getClassName());
					}

					@Override
					public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
						return new FieldVisitor(Opcodes.ASM9) {
							@Override
							public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
								return record(scan, annotation, ElementType.FIELD, type, name);
							}
						};
					}
				}, ClassReader.SKIP_CODE);
		}
		return scan;
	}

	private static AnnotationVisitor record(ModFileScanData scan, String descriptor, ElementType target, Type type, String member) {
		Map<String, Object> values = new HashMap<>();
		scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, type, member, values));
		// Only plain values are kept; Forge's scan also records enum and array values.
		return new AnnotationVisitor(Opcodes.ASM9) {
			@Override
			public void visit(String name, Object value) {
				values.put(name, value);
			}
		};
	}

	/** The fields are static final, as Forge's are; like Forge, the loader sets them anyway. */
	private static void fillObjectHolders(ModFileScanData scan, IForgeRegistry<?> registry) throws Exception {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
			// Forge also fills fields of classes annotated with ObjectHolder; this stub skips
			// those.
			if (!is(data, ObjectHolder.class) || data.getTargetType() != ElementType.FIELD)
				continue;
			Field field = classOf(data).getDeclaredField(data.getMemberName());
			Object value = registry.getValue(new ResourceLocation((String) data.getAnnotationData().get("value")));
			if (registry.getRegistrySuperType().isAssignableFrom(field.getType()) && field.getType().isInstance(value))
				unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
		}
	}

	private static boolean is(ModFileScanData.AnnotationData data, Class<?> annotation) {
		return data.getAnnotationType().getClassName().equals(annotation.getName());
	}

	private static Class<?> classOf(ModFileScanData.AnnotationData data) throws ClassNotFoundException {
		return Class.forName(data.getClassType().getClassName());
	}
}
