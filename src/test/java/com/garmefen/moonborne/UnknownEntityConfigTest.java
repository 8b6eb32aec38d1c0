/*
 * Checks that a config naming an unregistered entity makes the game start fail with an
 * IllegalArgumentException, and that the drop converter refuses an unregistered item id on its
 * own.
 */
package com.garmefen.moonborne;

import com.garmefen.moonborne.config.converter.ConfigConverter;
import com.garmefen.moonborne.config.data.json.DropDataJson;

import example.MoonBorneExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A horde template naming an entity nobody registered stops the start loudly; so does a drop
 * naming an unknown item (the game's entity and item registries are defaulted: a pig, air).
 */
class UnknownEntityConfigTest {
    @TempDir
    Path dir;

    @Test
    void unknownEntityFailsTheStart() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config").resolve("moonborne.json"), """
                {"crimson": {"hordeTemplates": [{"entity": "minecraft:not_a_mob", "minCount": 1, "maxCount": 2,
                  "mobEffects": [], "playerEffects": []}]}}
                """);

        // Any Throwable is accepted because the exception may arrive wrapped by the loading code.
        Throwable failure = assertThrows(Throwable.class, () -> MoonBorneExample.start(dir));
        // Walks down the cause chain to the first IllegalArgumentException, stopping at the root
        // cause if there is none.
        while (failure.getCause() != null && !(failure instanceof IllegalArgumentException)) {
            failure = failure.getCause();
        }
        assertEquals("Unknown entity: minecraft:not_a_mob", failure.getMessage());
    }

    @Test
    void unknownDropItemIsRefused() {
        List<DropDataJson> drops = List.of(new DropDataJson("minecraft:not_an_item", 50, 1, 2, 1));

        // Calls the converter directly, without starting a game, so only the item lookup is
        // tested.
        Throwable failure = assertThrows(IllegalArgumentException.class, () -> ConfigConverter.convertDrops(drops));
        assertEquals("Unknown item: minecraft:not_an_item", failure.getMessage());
    }
}
