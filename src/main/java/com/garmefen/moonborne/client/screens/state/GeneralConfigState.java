/*
 * Holds an editable copy of the general settings: the three moon weights, the special-day interval
 * switches and counts, the creeper options and the horde spawn radius. fromConfig copies every
 * field out of a GeneralConfigData, and applyTo copies them all back. Every field is a primitive,
 * so the state and the config are independent between those two calls.
 */
package com.garmefen.moonborne.client.screens.state;

import com.garmefen.moonborne.config.data.GeneralConfigData;

public class GeneralConfigState {
    /**
     * The three weights are copied as they are; this class does not check them against each other.
     */
    public double  crimsonMoonWeight;
    public double  cobaltMoonWeight;
    public double  purpleMoonWeight;
    public boolean fixedDaysUntilSpecial;
    /**
     * Both interval switches and all three day counts are copied; the class does not check that
     * the switches agree or that the minimum is at most the maximum.
     */
    public boolean rangedDaysUntilSpecial;
    public int     moonIntervalDays;
    public int     minMoonIntervalDays;
    public int     maxMoonIntervalDays;
    public boolean creepersAlwaysSpawnCharged;
    public double  creeperExplosionPower;
    public boolean canCreeperSpawnWithInvisibility;
    /**
     * Copied from the config together with the creeper fields, without range checks.
     */
    public double  hordeSpawnRadius;

    /**
     * Builds a new state each call, so repeated calls never share edits.
     */
    public static GeneralConfigState fromConfig(GeneralConfigData config) {
        GeneralConfigState state      = new GeneralConfigState();
        state.crimsonMoonWeight       = config.crimsonMoonWeight;
        state.cobaltMoonWeight        = config.cobaltMoonWeight;
        state.purpleMoonWeight        = config.purpleMoonWeight;
        state.fixedDaysUntilSpecial   = config.fixedDaysUntilSpecial;
        state.rangedDaysUntilSpecial  = config.rangedDaysUntilSpecial;
        state.moonIntervalDays        = config.moonIntervalDays;
        state.minMoonIntervalDays     = config.minMoonIntervalDays;
        state.maxMoonIntervalDays     = config.maxMoonIntervalDays;
        // Assignment order differs from declaration order, which has no effect because each
        // assignment is independent.
        state.hordeSpawnRadius        = config.hordeSpawnRadius;
        state.creepersAlwaysSpawnCharged        = config.creepersAlwaysSpawnCharged;
        state.creeperExplosionPower             = config.creeperExplosionPower;
        state.canCreeperSpawnWithInvisibility   = config.canCreeperSpawnWithInvisibility;
        return state;
    }

    /**
     * Overwrites every general field in config, including any that were not edited.
     */
    public void applyTo(GeneralConfigData config) {
        config.crimsonMoonWeight      = this.crimsonMoonWeight;
        config.cobaltMoonWeight       = this.cobaltMoonWeight;
        config.purpleMoonWeight       = this.purpleMoonWeight;
        config.fixedDaysUntilSpecial  = this.fixedDaysUntilSpecial;
        config.rangedDaysUntilSpecial = this.rangedDaysUntilSpecial;
        config.moonIntervalDays       = this.moonIntervalDays;
        config.minMoonIntervalDays    = this.minMoonIntervalDays;
        config.maxMoonIntervalDays    = this.maxMoonIntervalDays;
        config.hordeSpawnRadius       = this.hordeSpawnRadius;
        config.creepersAlwaysSpawnCharged       = this.creepersAlwaysSpawnCharged;
        config.creeperExplosionPower            = this.creeperExplosionPower;
        config.canCreeperSpawnWithInvisibility  = this.canCreeperSpawnWithInvisibility;
    }
}
