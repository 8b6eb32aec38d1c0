// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level.storage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * A dimension's saved data, one file per name: dataDir/NAME.dat. Data is read through the mod's
 * load function the first time it is asked for, and written back on save() when dirty.
 */
public class DimensionDataStorage {
    private final Path dataDir;
    private final Map<String, SavedData> cache = new LinkedHashMap<>();

    public DimensionDataStorage(Path dataDir) {
        this.dataDir = dataDir;
    }

    public Path getDataDir() {
        return dataDir;
    }

    private Path fileFor(String name) {
        return dataDir.resolve(name + ".dat");
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData cached = cache.get(name);
        if (cached != null) {
            return (T) cached;
        }
        T data = null;
        Path file = fileFor(name);
        if (Files.exists(file)) {
            try {
                CompoundTag tag = NbtIo.read(file);
                if (tag != null) {
                    // The whole tag goes to load; Minecraft passes only its "data" compound.
                    data = load.apply(tag);
                }
            } catch (Exception e) {
                System.err.println("[Server] Could not load saved data " + file + ": " + e);
            }
        }
        if (data == null) {
            data = create.get();
        }
        cache.put(name, data);
        return data;
    }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return computeIfAbsent(load, create, name);
    }

    /** Writes every dirty saved data into its file. */
    public void save() {
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            SavedData data = entry.getValue();
            if (!data.isDirty()) {
                continue;
            }
            try {
                Files.createDirectories(dataDir);
                // Written bare, unlike Minecraft, which nests it under "data" with a data version.
                NbtIo.write(data.save(new CompoundTag()), fileFor(entry.getKey()));
                data.setDirty(false);
            } catch (Exception e) {
                System.err.println("[Server] Could not save data " + entry.getKey() + ": " + e);
            }
        }
    }
}
