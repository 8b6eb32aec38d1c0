/*
 * Holds an editable copy of the Cobalt moon settings for the config screens and writes it back.
 * fromConfig copies the horde fields from a CobaltConfigData. It reads the kill toggles and action
 * lists from the mobKill section of ClientConfigManager's active config, not from its argument.
 * applyTo writes the horde fields into any MoonConfigData, and applyMobKillTo writes the Cobalt
 * toggles and lists into a MobKillConfigData. Because fromConfig filters by isPunishment, an
 * action stored in the wrong Cobalt list is absent from the state, and a later applyMobKillTo
 * drops it.
 */
package com.garmefen.moonborne.client.screens.state;

import com.garmefen.moonborne.config.ClientConfigManager;
import com.garmefen.moonborne.config.converter.ConfigConverter;
import com.garmefen.moonborne.config.data.MoonConfigData;
import com.garmefen.moonborne.config.data.actions.MobKillConfigData;
import com.garmefen.moonborne.config.data.moons.CobaltConfigData;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class CobaltConfigState extends MoonConfigState {
    public static CobaltConfigState fromConfig(CobaltConfigData config) {
        CobaltConfigState state = new CobaltConfigState();
        state.minHordeIntervalSeconds = config.minHordeIntervalSeconds;
        state.maxHordeIntervalSeconds = config.maxHordeIntervalSeconds;
        state.minHordeMobs            = config.minHordeMobs;
        state.maxHordeMobs            = config.maxHordeMobs;
        // Primitive fields are copied by value, so edits to the state leave config untouched until
        // applyTo runs.
        state.equipment               = config.equipment;
        state.enchants                = config.enchants;
        state.damageMultiplier        = config.damageMultiplier;
        state.healthMultiplier        = config.healthMultiplier;
        state.expMultiplier           = config.expMultiplier;
        state.totemFailChance         = config.totemFailChance;
        // Templates and drops go through ConfigConverter, so the state keeps the converter's form
        // rather than the stored data lists.
        state.templates               = ConfigConverter.convertTemplates(config.hordeTemplates);
        state.drops                   = ConfigConverter.convertDrops(config.hordeDrops);

        // Kill settings come from the active client config, so this requires ClientConfigManager
        // to already have a config loaded.
        MobKillConfigData mobKill     = ClientConfigManager.getActiveConfig().mobKill;
        state.punishmentsEnabled      = mobKill.enableCobaltPunishmentsOnKilling;
        state.benefitsEnabled         = mobKill.enableCobaltBenefitsOnKilling;
        // Each action is converted, then only those with isPunishment true are kept. For example,
        // a Cobalt punishment list holding two punishments and one benefit yields a state list of
        // two.
        state.punishments             = mobKill.cobaltPunishments.stream()
                .map(MobKillActionState::fromConfig)
                .filter(action -> action.action.isPunishment())
                .collect(Collectors.toCollection(ArrayList::new));
        // The mirror filter keeps only non-punishment actions in the benefits list.
        state.benefits                = mobKill.cobaltBenefits.stream()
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
        // Converted back into data form, replacing the config's lists instead of editing them.
        config.hordeTemplates          = ConfigConverter.convertTemplatesToData(this.templates);
        config.hordeDrops              = ConfigConverter.convertDropsToData(this.drops);
    }

    @Override
    public void applyMobKillTo(MobKillConfigData config) {
        config.enableCobaltPunishmentsOnKilling = this.punishmentsEnabled;
        config.enableCobaltBenefitsOnKilling    = this.benefitsEnabled;
        // Builds new ArrayLists of fresh MobKillActionData through toData, replacing the previous
        // Cobalt lists. The order of the state lists is kept.
        config.cobaltPunishments                = this.punishments.stream().map(MobKillActionState::toData).collect(Collectors.toCollection(ArrayList::new));
        config.cobaltBenefits                   = this.benefits.stream().map(MobKillActionState::toData).collect(Collectors.toCollection(ArrayList::new));
    }
}
