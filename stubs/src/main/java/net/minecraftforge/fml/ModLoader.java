// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Stand-in for Forge's mod loading, for one mod in a client process (with its integrated server).
 */
public class ModLoader {
    /** This process is a client. */
    public static final Dist DIST = Dist.CLIENT;

    private static boolean loaded;

    private ModLoader() {
    }

    /**
     * Loads the mod once per JVM (later calls do nothing): a mod bus made current in
     * FMLJavaModLoadingContext, the mod class constructed, every class of the mod's package annotated
     * {@link Mod.EventBusSubscriber} for this side registered on its bus, then on the mod bus the
     * registration events, EntityAttributeCreationEvent, FMLCommonSetupEvent (then its queued work),
     * FMLClientSetupEvent (then its queued work), RegisterKeyMappingsEvent and
     * EntityRenderersEvent.RegisterRenderers.
     */
    public static synchronized void loadMod(Class<?> modClass) {
        if (loaded) return;
        loaded = true;
        Mod mod = modClass.getAnnotation(Mod.class);
        String modId = mod != null ? mod.value() : "";

        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.setModEventBus(modBus);
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new IllegalStateException("Could not construct mod " + modClass.getName(), cause);
        }

        for (Class<?> subscriber : findSubscribers(modClass, modId)) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            IEventBus bus = annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS;
            bus.register(subscriber);
        }

        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());

        FMLCommonSetupEvent commonSetup = new FMLCommonSetupEvent();
        modBus.post(commonSetup);
        commonSetup.runEnqueuedWork();

        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runEnqueuedWork();

        Minecraft client = Minecraft.getInstance();
        modBus.post(new RegisterKeyMappingsEvent(client.keyMappings));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(client.entityRendererProviders));
    }

    /** The classes of the mod class's package (and below) annotated @Mod.EventBusSubscriber for this mod and side, by name. */
    private static List<Class<?>> findSubscribers(Class<?> modClass, String modId) {
        // Only classes at or under the mod class's package that can be found through the class
        // loader's resources are scanned here, whereas Forge takes @Mod.EventBusSubscriber classes
        // from its annotation scan of the whole mod file.
        String packagePath = modClass.getPackageName().replace('.', '/');
        ClassLoader loader = modClass.getClassLoader();
        TreeSet<String> classNames = new TreeSet<>();
        try {
            Enumeration<URL> roots = loader.getResources(packagePath);
            for (URL root : Collections.list(roots)) {
                if (root.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            addClassName(entry.getName(), packagePath, classNames);
                        }
                    }
                } else if (root.getProtocol().equals("file")) {
                    Path dir = Paths.get(root.toURI());
                    Path base = dir;
                    for (String ignored : packagePath.split("/")) {
                        base = base.getParent();
                    }
                    Path classRoot = base;
                    try (Stream<Path> files = Files.walk(dir)) {
                        files.forEach(file -> addClassName(
                                classRoot.relativize(file).toString().replace(File.separatorChar, '/'),
                                packagePath, classNames));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not scan the mod's classes", e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }

        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : classNames) {
            Class<?> type;
            try {
                type = Class.forName(name, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Mod.EventBusSubscriber annotation = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (annotation == null) continue;
            if (!annotation.modid().isEmpty() && !annotation.modid().equals(modId)) continue;
            // The side is fixed to CLIENT in this stub, so a subscriber listed only for
            // DEDICATED_SERVER is never registered, whereas Forge compares against the side the
            // process actually runs as.
            if (!List.of(annotation.value()).contains(DIST)) continue;
            subscribers.add(type);
        }
        return subscribers;
    }

    private static void addClassName(String path, String packagePath, TreeSet<String> classNames) {
        if (path.startsWith(packagePath + "/") && path.endsWith(".class")) {
            classNames.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
