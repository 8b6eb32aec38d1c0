package com.garmefen.moonborne.config;

import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.config.data.MoonborneConfigData;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Owns the config as stored in config/moonborne.json; RuntimeConfig is rebuilt from CONFIG after
 * each load or change.
 */
public class ConfigManager {

    /**
     * load always replaces this object, so a reference kept from before a load goes stale.
     */
    public static MoonborneConfigData CONFIG = new MoonborneConfigData();

    private static Path getConfigFile() {
        return FMLPaths.CONFIGDIR.get().resolve("moonborne.json");
    }

    /**
     * Reads the file into CONFIG. A missing file is written with the defaults; a file that cannot
     * be read or parsed is left as it is and the defaults are used.
     */
    public static void load() {
        Path file = getConfigFile();

        if (!Files.exists(file)) {
            CONFIG = new MoonborneConfigData();
            MoonBorne.LOGGER.info("[Config] {} not found, writing defaults", file);
            // Writes the defaults so that a first start leaves an editable file behind.
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            CONFIG = ConfigSerializer.fromJson(reader);
            MoonBorne.LOGGER.info("[Config] Loaded {}", file);
        } catch (IOException | RuntimeException e) {
            MoonBorne.LOGGER.error("[Config] Failed to read {}, using defaults", file, e);
            CONFIG = new MoonborneConfigData();
        }
    }

    /**
     * Writes CONFIG to the file, creating the config folder if needed.
     */
    public static void save() {
        Path file = getConfigFile();

        try {
            // Needed on a first start, when the config folder does not exist yet.
            Files.createDirectories(file.getParent());
            Files.writeString(file, ConfigSerializer.toJson(CONFIG), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A failed write is only logged; CONFIG in memory keeps its values.
            MoonBorne.LOGGER.error("[Config] Failed to write {}", file, e);
        }
    }
}
