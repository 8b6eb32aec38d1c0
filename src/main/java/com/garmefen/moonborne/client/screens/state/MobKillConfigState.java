/*
 * Mirrors the full kill-action configuration for all three moons: a punishment toggle, a benefit
 * toggle and two action lists per moon. fromConfig turns each stored list into a new list of
 * MobKillActionState. Unlike the per-moon states, it does no isPunishment filtering. applyTo
 * rewrites the config's existing lists in place through apply, so the list objects held by the
 * config stay the same.
 */
package com.garmefen.moonborne.client.screens.state;

import com.garmefen.moonborne.config.data.actions.MobKillActionData;
import com.garmefen.moonborne.config.data.actions.MobKillConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MobKillConfigState {
    public boolean enableCrimsonPunishmentsOnKilling;
    public boolean enableCrimsonBenefitsOnKilling;
    /**
     * The empty initial lists are replaced whenever a state is built by fromConfig.
     */
    public List<MobKillActionState> crimsonPunishments = new ArrayList<>();
    public List<MobKillActionState> crimsonBenefits    = new ArrayList<>();

    public boolean enableCobaltPunishmentsOnKilling;
    public boolean enableCobaltBenefitsOnKilling;
    public List<MobKillActionState> cobaltPunishments = new ArrayList<>();
    public List<MobKillActionState> cobaltBenefits    = new ArrayList<>();

    public boolean enablePurplePunishmentsOnKilling;
    public boolean enablePurpleBenefitsOnKilling;
    public List<MobKillActionState> purplePunishments = new ArrayList<>();
    public List<MobKillActionState> purpleBenefits    = new ArrayList<>();

    /**
     * Each moon gets its two toggles and two converted lists, and the three moons are handled
     * identically.
     */
    public static MobKillConfigState fromConfig(MobKillConfigData config) {
        MobKillConfigState state = new MobKillConfigState();
        state.enableCrimsonPunishmentsOnKilling = config.enableCrimsonPunishmentsOnKilling;
        state.enableCrimsonBenefitsOnKilling    = config.enableCrimsonBenefitsOnKilling;
        state.crimsonPunishments                = convert(config.crimsonPunishments);
        state.crimsonBenefits                   = convert(config.crimsonBenefits);
        state.enableCobaltPunishmentsOnKilling  = config.enableCobaltPunishmentsOnKilling;
        state.enableCobaltBenefitsOnKilling     = config.enableCobaltBenefitsOnKilling;
        state.cobaltPunishments                 = convert(config.cobaltPunishments);
        state.cobaltBenefits                    = convert(config.cobaltBenefits);
        state.enablePurplePunishmentsOnKilling  = config.enablePurplePunishmentsOnKilling;
        state.enablePurpleBenefitsOnKilling     = config.enablePurpleBenefitsOnKilling;
        state.purplePunishments                 = convert(config.purplePunishments);
        state.purpleBenefits                    = convert(config.purpleBenefits);
        return state;
    }

    /**
     * Maps each entry in order into a new mutable ArrayList. An empty input gives an empty list,
     * and a null list would throw.
     */
    private static List<MobKillActionState> convert(List<MobKillActionData> data) {
        return data.stream().map(MobKillActionState::fromConfig).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * The toggles are assigned directly, while the lists are refilled inside the config's own list
     * objects.
     */
    public void applyTo(MobKillConfigData config) {
        config.enableCrimsonPunishmentsOnKilling = this.enableCrimsonPunishmentsOnKilling;
        config.enableCrimsonBenefitsOnKilling    = this.enableCrimsonBenefitsOnKilling;
        apply(this.crimsonPunishments, config.crimsonPunishments);
        apply(this.crimsonBenefits, config.crimsonBenefits);
        config.enableCobaltPunishmentsOnKilling = this.enableCobaltPunishmentsOnKilling;
        config.enableCobaltBenefitsOnKilling    = this.enableCobaltBenefitsOnKilling;
        apply(this.cobaltPunishments, config.cobaltPunishments);
        apply(this.cobaltBenefits, config.cobaltBenefits);
        config.enablePurplePunishmentsOnKilling = this.enablePurplePunishmentsOnKilling;
        config.enablePurpleBenefitsOnKilling    = this.enablePurpleBenefitsOnKilling;
        apply(this.purplePunishments, config.purplePunishments);
        apply(this.purpleBenefits, config.purpleBenefits);
    }

    /**
     * Empties data and then appends a new MobKillActionData for each state, in order. Two states
     * therefore give exactly two entries, whatever data held before. data must be mutable, because
     * clear and add change it in place.
     */
    private static void apply(List<MobKillActionState> states, List<MobKillActionData> data) {
        data.clear();
        for (MobKillActionState state : states) {
            MobKillActionData action = new MobKillActionData();
            state.applyTo(action);
            data.add(action);
        }
    }
}
