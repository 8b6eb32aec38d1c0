/*
 * Validated copy of the general settings: loadFrom reads a GeneralConfigData and stores each
 * numeric field through ConfigValidator.clamp, while booleans are copied as they are. Moon weights
 * get bounds 0 to 100, interval day counts 1 to 60, the horde spawn radius 10 to 30 and the
 * creeper explosion power 3 to 30.
 */
package com.garmefen.moonborne.config.runtime;

import com.garmefen.moonborne.config.ConfigValidator;
import com.garmefen.moonborne.config.data.GeneralConfigData;

public class RuntimeGeneralConfig {

    public double crimsonMoonWeight;
    public double cobaltMoonWeight;
    public double purpleMoonWeight;

    public boolean fixedDaysUntilSpecial;
    public boolean rangedDaysUntilSpecial;

    public int moonIntervalDays;
    public int minMoonIntervalDays;
    public int maxMoonIntervalDays;

    public double hordeSpawnRadius;

    public boolean creepersAlwaysSpawnCharged;
    public double creeperExplosionPower;
    public boolean canCreeperSpawnWithInvisibility;

    public void loadFrom(GeneralConfigData config) {
        // Each weight is bounded on its own; with bounds 0.0 and 100.0 a configured 150 becomes
        // 100 and -5 becomes 0.
        crimsonMoonWeight = ConfigValidator.clamp(config.crimsonMoonWeight, 0.0, 100.0);
        cobaltMoonWeight = ConfigValidator.clamp(config.cobaltMoonWeight, 0.0, 100.0);
        purpleMoonWeight = ConfigValidator.clamp(config.purpleMoonWeight, 0.0, 100.0);

        fixedDaysUntilSpecial = config.fixedDaysUntilSpecial;
        rangedDaysUntilSpecial = config.rangedDaysUntilSpecial;

        moonIntervalDays = ConfigValidator.clamp(config.moonIntervalDays, 1, 60);

        // Minimum and maximum are each clamped separately to 1..60, without regard to the other's
        // value.
        minMoonIntervalDays = ConfigValidator.clamp(config.minMoonIntervalDays, 1, 60);
        maxMoonIntervalDays = ConfigValidator.clamp(config.maxMoonIntervalDays, 1, 60);

        hordeSpawnRadius = ConfigValidator.clamp(config.hordeSpawnRadius, 10.0, 30.0);

        creepersAlwaysSpawnCharged = config.creepersAlwaysSpawnCharged;
        creeperExplosionPower = ConfigValidator.clamp(config.creeperExplosionPower, 3.0, 30.0);
        canCreeperSpawnWithInvisibility = config.canCreeperSpawnWithInvisibility;
    }
}
