/*
 * Holds one configured mob-kill action: which MobKillActions constant it is, whether it is on, and
 * two numbers, parameter and chance, stored unvalidated as doubles.
 */
package com.garmefen.moonborne.config.data.actions;

import com.garmefen.moonborne.enums.MobKillActions;

public class MobKillActionData {

    public MobKillActions action;

    public boolean enabled;
    public double parameter;
    public double chance;

    /**
     * No-argument form leaves action null and the numbers at zero, so whoever uses it must fill
     * the public fields afterwards.
     */
    public MobKillActionData() {}

    public MobKillActionData(MobKillActions action, boolean enabled, double parameter, double chance) {
        this.action = action;
        this.enabled = enabled;
        this.parameter = parameter;
        this.chance = chance;
    }
}
