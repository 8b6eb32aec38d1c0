/*
 * Holds the editable purple-moon settings for a client screen and moves them between the config
 * data objects. fromConfig copies the horde and multiplier fields from a PurpleConfigData,
 * converts its templates and drops through ConfigConverter, and reads the purple mob-kill lists
 * from the active client config. applyTo writes the moon fields back into any MoonConfigData, and
 * applyMobKillTo writes the kill settings into a MobKillConfigData. Saving both parts therefore
 * takes both calls.
 */
package com.garmefen.moonborne.client.screens.state;

import com.garmefen.moonborne.config.ClientConfigManager;
import com.garmefen.moonborne.config.converter.ConfigConverter;
import com.garmefen.moonborne.config.data.MoonConfigData;
import com.garmefen.moonborne.config.data.actions.MobKillConfigData;
import com.garmefen.moonborne.config.data.moons.PurpleConfigData;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class PurpleConfigState extends MoonConfigState {
    public static PurpleConfigState fromConfig(PurpleConfigData config) {
        PurpleConfigState state = new PurpleConfigState();
        state.minHordeIntervalSeconds = config.minHordeIntervalSeconds;
        state.maxHordeIntervalSeconds = config.maxHordeIntervalSeconds;
        state.minHordeMobs = config.minHordeMobs;
        state.maxHordeMobs = config.maxHordeMobs;
        state.equipment = config.equipment;
        state.enchants = config.enchants;
        state.damageMultiplier = config.damageMultiplier;
        state.healthMultiplier = config.healthMultiplier;
        state.expMultiplier = config.expMultiplier;
        state.totemFailChance = config.totemFailChance;
        state.templates = ConfigConverter.convertTemplates(config.hordeTemplates);
        state.drops = ConfigConverter.convertDrops(config.hordeDrops);
        // The kill settings come from ClientConfigManager's active config, not from the argument,
        // so that config must be loaded before fromConfig runs.
        var mobKill = ClientConfigManager.getActiveConfig().mobKill;
        state.punishmentsEnabled = mobKill.enablePurplePunishmentsOnKilling;
        state.benefitsEnabled = mobKill.enablePurpleBenefitsOnKilling;
        // Each list is filtered by action kind. A punishment-kind action found in purpleBenefits,
        // or a non-punishment action found in purplePunishments, is left out, and applyMobKillTo
        // later writes back only the entries that remain.
        state.punishments = mobKill.purplePunishments.stream().map(MobKillActionState::fromConfig)
                .filter(action -> action.action.isPunishment()).collect(Collectors.toCollection(ArrayList::new));
        state.benefits = mobKill.purpleBenefits.stream().map(MobKillActionState::fromConfig)
                .filter(action -> !action.action.isPunishment()).collect(Collectors.toCollection(ArrayList::new));
        return state;
    }

    @Override
    public void applyTo(MoonConfigData config) {
        config.minHordeIntervalSeconds = minHordeIntervalSeconds;
        config.maxHordeIntervalSeconds = maxHordeIntervalSeconds;
        config.minHordeMobs = minHordeMobs;
        config.maxHordeMobs = maxHordeMobs;
        config.equipment = equipment;
        config.enchants = enchants;
        config.damageMultiplier = damageMultiplier;
        config.healthMultiplier = healthMultiplier;
        config.expMultiplier = expMultiplier;
        config.totemFailChance = totemFailChance;
        // Templates and drops are rebuilt through ConfigConverter rather than assigned, the
        // reverse of the conversion done in fromConfig.
        config.hordeTemplates = ConfigConverter.convertTemplatesToData(templates);
        config.hordeDrops = ConfigConverter.convertDropsToData(drops);
    }

    @Override
    public void applyMobKillTo(MobKillConfigData config) {
        config.enablePurplePunishmentsOnKilling = punishmentsEnabled;
        config.enablePurpleBenefitsOnKilling = benefitsEnabled;
        config.purplePunishments = punishments.stream().map(MobKillActionState::toData)
                .collect(Collectors.toCollection(ArrayList::new));
        config.purpleBenefits = benefits.stream().map(MobKillActionState::toData)
                .collect(Collectors.toCollection(ArrayList::new));
    }
}
