/*
 * Plain public-field holder for settings not tied to one moon: moon weights, interval days, horde
 * spawn radius and creeper options, with defaults that Gson leaves in place for any key missing
 * from the JSON.
 */
package com.garmefen.moonborne.config.data;

public class GeneralConfigData {

    public double crimsonMoonWeight = 55.0D;
    public double cobaltMoonWeight = 67.0D;
    public double purpleMoonWeight = 57.0D;

    public boolean fixedDaysUntilSpecial = false;
    public boolean rangedDaysUntilSpecial = true;

    public int moonIntervalDays = 3;
    public int minMoonIntervalDays = 1;
    public int maxMoonIntervalDays = 5;

    public double hordeSpawnRadius = 20.0D;

    public boolean creepersAlwaysSpawnCharged = false;
    public double creeperExplosionPower = 3D;
    public boolean canCreeperSpawnWithInvisibility = false;
}
