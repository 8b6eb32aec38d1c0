/*
 * Supplies crimson moon defaults by appending one "minecraft:zombie" horde template, with two
 * effect lists, and one "minecraft:diamond" drop with chance 100, counts 1 to 1 and amountSteps 1.
 */
package com.garmefen.moonborne.config.data.moons;

import com.garmefen.moonborne.config.data.HordeTemplateData;
import com.garmefen.moonborne.config.data.MoonConfigData;
import com.garmefen.moonborne.config.data.json.DropDataJson;
import com.garmefen.moonborne.config.data.json.EffectDataJson;

import java.util.List;

public class CrimsonConfigData extends MoonConfigData {

    public CrimsonConfigData() {
        // Runs after the MoonConfigData constructor, so these entries are appended to whatever the
        // inherited lists already hold.
        hordeTemplates.add(new HordeTemplateData(
            "minecraft:zombie",
            2,
            4,
            List.of(new EffectDataJson("minecraft:strength", 18000, 2)),
            List.of(new EffectDataJson("minecraft:poison", 300, 1))
        ));

        hordeDrops.add(new DropDataJson("minecraft:diamond", 100, 1, 1, 1));
    }
}
