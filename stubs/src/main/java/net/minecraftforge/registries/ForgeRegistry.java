// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.registries;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A registry: the vanilla entries (every public static field of the vanilla holder class, such as
 * Items, whose name is not an SRG name, id minecraft:lowercase-field-name) are added on first use,
 * then whatever DeferredRegisters register. A defaulted registry (items, entity types) yields its
 * default entry for an id nobody registered, as the game's does.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<? extends Registry<V>> registryKey;
    private final Class<?> vanillaClass;
    private final Class<V> type;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> idOf = new IdentityHashMap<>();
    private final ResourceLocation defaultKey;
    private boolean vanillaLoaded;

    /**
     * @param registryKey   the vanilla registry key (for DeferredRegister.create(ResourceKey, ...))
     * @param vanillaClass class with the vanilla entries as public static fields, or null
     * @param type          the entry type
     */
    public ForgeRegistry(ResourceKey<? extends Registry<V>> registryKey, Class<?> vanillaClass, Class<V> type) {
        this(registryKey, vanillaClass, type, null);
    }

    /** @param defaultKey the id whose entry getValue yields for an unknown id, or null for none */
    public ForgeRegistry(ResourceKey<? extends Registry<V>> registryKey, Class<?> vanillaClass, Class<V> type,
                         ResourceLocation defaultKey) {
        this.registryKey = registryKey;
        this.vanillaClass = vanillaClass;
        this.type = type;
        this.defaultKey = defaultKey;
    }

    @Override
    public ResourceKey<? extends Registry<V>> getRegistryKey() {
        return registryKey;
    }

    private synchronized void loadVanilla() {
        if (vanillaLoaded || vanillaClass == null) {
            vanillaLoaded = true;
            return;
        }
        vanillaLoaded = true;
        for (Field field : vanillaClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || field.getName().matches("[fm]_\\d+_")) continue;
            Object value;
            try {
                value = field.get(null);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (value instanceof Holder<?> holder) {
                value = holder.value();
            } else if (!type.isInstance(value) && value instanceof Supplier<?> supplier) {
                value = supplier.get();
            }
            if (type.isInstance(value) && !idOf.containsKey(type.cast(value))) {
                add(new ResourceLocation("minecraft", field.getName().toLowerCase(Locale.ROOT)), type.cast(value));
            }
        }
    }

    private void add(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + registryKey.location());
        }
        byId.put(id, value);
        // A value added under a second id stays under both in byId and getKey gives the later id;
        // Forge rejects the same object registered twice.
        idOf.put(value, id);
    }

    /** Adds an entry under an id (used by DeferredRegister). */
    public synchronized void register(ResourceLocation id, V value) {
        // Nothing freezes this registry, so register works at any time; Forge refuses additions
        // once registration has ended.
        loadVanilla();
        add(id, value);
    }

    @Override
    public synchronized V getValue(ResourceLocation key) {
        loadVanilla();
        V value = key == null ? null : byId.get(key);
        return value != null || defaultKey == null ? value : byId.get(defaultKey);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        loadVanilla();
        return idOf.get(value);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation key) {
        loadVanilla();
        return byId.containsKey(key);
    }

    @Override
    public synchronized Collection<V> getValues() {
        loadVanilla();
        return Collections.unmodifiableCollection(byId.values());
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        loadVanilla();
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + registryKey.location() + "]";
    }
}
