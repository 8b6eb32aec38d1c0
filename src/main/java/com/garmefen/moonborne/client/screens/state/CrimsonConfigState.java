/*
 * Holds an editable copy of the Crimson moon settings and writes it back to config data.
 * fromConfig copies the horde fields from a CrimsonConfigData and takes the Crimson kill toggles
 * and action lists from ClientConfigManager's active mobKill section. applyTo writes the shared
 * horde fields into any MoonConfigData, and applyMobKillTo writes the Crimson kill data into a
 * MobKillConfigData. The isPunishment filter in fromConfig leaves out actions that sit in the
 * opposite list. Those actions are therefore not written back by applyMobKillTo.
 */
package com.garmefen.moonborne.client.screens.state;

import com.garmefen.moonborne.config.ClientConfigManager;
import com.garmefen.moonborne.config.converter.ConfigConverter;
import com.garmefen.moonborne.config.data.MoonConfigData;
import com.garmefen.moonborne.config.data.actions.MobKillConfigData;
import com.garmefen.moonborne.config.data.moons.CrimsonConfigData;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class CrimsonConfigState extends MoonConfigState {
    public static CrimsonConfigState fromConfig(CrimsonConfigData config) {
        CrimsonConfigState state = new CrimsonConfigState();
        state.minHordeIntervalSeconds = config.minHordeIntervalSeconds;
        state.maxHordeIntervalSeconds = config.maxHordeIntervalSeconds;
        state.minHordeMobs            = config.minHordeMobs;
        state.maxHordeMobs            = config.maxHordeMobs;
        // Booleans, multipliers and the totem chance are primitives, so these are value copies.
        state.equipment               = config.equipment;
        state.enchants                = config.enchants;
        state.damageMultiplier        = config.damageMultiplier;
        state.healthMultiplier        = config.healthMultiplier;
        state.expMultiplier           = config.expMultiplier;
        state.totemFailChance         = config.totemFailChance;
        // ConfigConverter turns the stored templates and drops into the state's working lists.
        state.templates               = ConfigConverter.convertTemplates(config.hordeTemplates);
        state.drops                   = ConfigConverter.convertDrops(config.hordeDrops);

        // The argument carries no kill data, so the kill data is read from the global active
        // config, which must already be set.
        MobKillConfigData mobKill     = ClientConfigManager.getActiveConfig().mobKill;
        state.punishmentsEnabled      = mobKill.enableCrimsonPunishmentsOnKilling;
        state.benefitsEnabled         = mobKill.enableCrimsonBenefitsOnKilling;
        // Keeps only actions whose isPunishment is true. A list of three actions with one benefit
        // among them yields two entries.
        state.punishments             = mobKill.crimsonPunishments.stream()
                .map(MobKillActionState::fromConfig)
                .filter(action -> action.action.isPunishment())
                .collect(Collectors.toCollection(ArrayList::new));
        // Benefits keep only actions whose isPunishment is false.
        state.benefits                = mobKill.crimsonBenefits.stream()
                .map(MobKillActionState::fromConfig)
                .filter(action -> !action.action.isPunishment())
                .collect(Collectors.toCollection(ArrayList::new));
        return state;
    }

    @Override
    public void applyTo(MoonConfigData config) {
        config.minHordeIntervalSeconds = this.minHordeIntervalSeconds;
        config.maxHordeIntervalSeconds = this.maxHordeIntervalSeconds;
        config.minHordeMobs            = this.minHordeMobs;
        config.maxHordeMobs            = this.maxHordeMobs;
        config.equipment               = this.equipment;
        config.enchants                = this.enchants;
        config.damageMultiplier        = this.damageMultiplier;
        config.healthMultiplier        = this.healthMultiplier;
        config.expMultiplier           = this.expMultiplier;
        config.totemFailChance         = this.totemFailChance;
        // Both lists are replaced with newly converted data lists.
        config.hordeTemplates          = ConfigConverter.convertTemplatesToData(this.templates);
        config.hordeDrops              = ConfigConverter.convertDropsToData(this.drops);
    }

    @Override
    public void applyMobKillTo(MobKillConfigData config) {
        config.enableCrimsonPunishmentsOnKilling = this.punishmentsEnabled;
        config.enableCrimsonBenefitsOnKilling    = this.benefitsEnabled;
        // Each action state becomes a new MobKillActionData via toData and is collected into a new
        // ArrayList in the same order. The new list replaces the config's Crimson list.
        config.crimsonPunishments                = this.punishments.stream().map(MobKillActionState::toData).collect(Collectors.toCollection(ArrayList::new));
        config.crimsonBenefits                   = this.benefits.stream().map(MobKillActionState::toData).collect(Collectors.toCollection(ArrayList::new));
    }
}
