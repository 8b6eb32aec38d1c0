/*
 * Writes a hand-edited config with out-of-range and reversed values, starts the game on it and
 * checks the values that RuntimeConfig ends up holding.
 */
package com.garmefen.moonborne;

import com.garmefen.moonborne.config.runtime.RuntimeConfig;

import example.MoonBorneExample;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** A config file edited by hand loads clamped and ordered into RuntimeConfig. */
class HandEditedConfigTest {
    @TempDir
    Path dir;

    @Test
    void outOfRangeValuesAreClampedAndOrdered() throws Exception {
        // The file must exist before start, because ConfigManager.load writes the defaults over a
        // missing file instead of reading one.
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config").resolve("moonborne.json"), """
                {"general": {"hordeSpawnRadius": 5, "moonIntervalDays": 99, "crimsonMoonWeight": -3},
                 "crimson": {"minHordeMobs": 40, "maxHordeMobs": 5, "minHordeIntervalSeconds": 500,
                             "maxHordeIntervalSeconds": 1, "healthMultiplier": 0.2}}
                """);

        MoonBorneExample.start(dir);

        assertEquals(10.0, RuntimeConfig.general.hordeSpawnRadius);
        assertEquals(60, RuntimeConfig.general.moonIntervalDays);
        assertEquals(0.0, RuntimeConfig.general.crimsonMoonWeight);
        // The pair 40 and 5 comes out as 5 and 40: a reversed minimum and maximum is swapped
        // rather than clamped.
        assertEquals(5, RuntimeConfig.crimson.minHordeMobs);
        assertEquals(40, RuntimeConfig.crimson.maxHordeMobs);
        // The reversed interval pair 500 and 1 is expected as 10 and 120, the two ends of its
        // allowed range, in order.
        assertEquals(10, RuntimeConfig.crimson.minHordeIntervalSeconds);
        assertEquals(120, RuntimeConfig.crimson.maxHordeIntervalSeconds);
        assertEquals(1.0, RuntimeConfig.crimson.healthMultiplier);
        // Sections left out of the file keep their defaults.
        assertEquals(1, RuntimeConfig.cobalt.hordeTemplates.size());
    }
}
