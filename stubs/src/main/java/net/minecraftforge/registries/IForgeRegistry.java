// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry of game objects by id. */
public interface IForgeRegistry<V> extends Iterable<V> {
    /** The entry with this id; else the default entry of a defaulted registry, or null. */
    V getValue(ResourceLocation key);

    /** The id of this entry, or null when it is not registered. */
    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    /** Every entry in registration order (vanilla first). */
    Collection<V> getValues();

    Set<ResourceLocation> getKeys();

    /** The key of this registry (e.g. Registries.ITEM). */
    ResourceKey<? extends Registry<V>> getRegistryKey();
}
