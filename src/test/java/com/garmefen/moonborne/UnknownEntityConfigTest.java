package com.garmefen.moonborne;

import example.MoonBorneExample;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Job 1: a horde template naming an entity nobody registered stops the start loudly. */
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

        Throwable failure = assertThrows(Throwable.class, () -> MoonBorneExample.start(dir));
        while (failure.getCause() != null && !(failure instanceof IllegalArgumentException)) {
            failure = failure.getCause();
        }
        assertEquals("Unknown entity: minecraft:not_a_mob", failure.getMessage());
    }
}
