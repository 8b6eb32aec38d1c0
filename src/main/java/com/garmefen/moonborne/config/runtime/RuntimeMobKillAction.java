/*
 * Runtime copy of one mob-kill action, built by RuntimeMobKillConfig.convertActions from a
 * MobKillActionData with all four values carried over unchanged.
 */
package com.garmefen.moonborne.config.runtime;

import com.garmefen.moonborne.enums.MobKillActions;

public class RuntimeMobKillAction {

    public MobKillActions action;

    public boolean enabled;
    public double parameter;
    public double chance;

    public RuntimeMobKillAction(MobKillActions action, boolean enabled, double parameter, double chance) {
        this.action = action;
        this.enabled = enabled;
        this.parameter = parameter;
        this.chance = chance;
    }
}
