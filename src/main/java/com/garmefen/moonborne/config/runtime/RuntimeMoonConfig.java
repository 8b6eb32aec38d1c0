/*
 * Shared moon settings for crimson, cobalt and purple: loadFrom reads a MoonConfigData, clamps its
 * numbers, orders the min/max pairs and converts horde templates and drops through
 * ConfigConverter. Subclasses call super.loadFrom first and then read their own extra field.
 */
package com.garmefen.moonborne.config.runtime;

import com.garmefen.moonborne.config.ConfigValidator;
import com.garmefen.moonborne.config.DropData;
import com.garmefen.moonborne.config.HordeTemplate;
import com.garmefen.moonborne.config.converter.ConfigConverter;
import com.garmefen.moonborne.config.data.MoonConfigData;

import java.util.ArrayList;
import java.util.List;

public class RuntimeMoonConfig {

    public List<HordeTemplate> hordeTemplates = new ArrayList<>();
    public List<DropData> hordeDrops = new ArrayList<>();

    public int minHordeIntervalSeconds;
    public int maxHordeIntervalSeconds;

    public int minHordeMobs;
    public int maxHordeMobs;

    public boolean equipment;
    public boolean enchants;

    public double damageMultiplier;
    public double healthMultiplier;
    public double expMultiplier;

    public void loadFrom(MoonConfigData config) {
        minHordeIntervalSeconds = ConfigValidator.clamp(config.minHordeIntervalSeconds, 10, 120);
        maxHordeIntervalSeconds = ConfigValidator.clamp(config.maxHordeIntervalSeconds, 10, 120);

        // The swap keeps min no larger than max after clamping: configured min 90 and max 30
        // become 30 and 90, while min 5 and max 200 become 10 and 120 with no swap.
        if(minHordeIntervalSeconds > maxHordeIntervalSeconds) {
            int temp = minHordeIntervalSeconds;
            minHordeIntervalSeconds = maxHordeIntervalSeconds;
            maxHordeIntervalSeconds = temp;
        }

        minHordeMobs = ConfigValidator.clamp(config.minHordeMobs, 1, 50);
        maxHordeMobs = ConfigValidator.clamp(config.maxHordeMobs, 1, 50);

        if(minHordeMobs > maxHordeMobs) {
            int temp = minHordeMobs;
            minHordeMobs = maxHordeMobs;
            maxHordeMobs = temp;
        }

        equipment = config.equipment;
        enchants = config.enchants;

        // A bottom bound of 1.0 keeps each multiplier at least 1; health may reach 150 while
        // damage and experience stop at 100.
        damageMultiplier = ConfigValidator.clamp(config.damageMultiplier, 1.0, 100.0);
        healthMultiplier = ConfigValidator.clamp(config.healthMultiplier, 1.0, 150.0);
        expMultiplier = ConfigValidator.clamp(config.expMultiplier, 1.0, 100.0);

        // Converted lists replace the fields outright instead of being appended to.
        hordeTemplates = ConfigConverter.convertTemplates(config.hordeTemplates);
        hordeDrops = ConfigConverter.convertDrops(config.hordeDrops);
    }
}
