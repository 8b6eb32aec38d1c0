/*
 * Holds a mutable copy of one kill action: the action type, its enabled flag, a numeric parameter
 * and a chance. fromConfig reads a MobKillActionData, applyTo writes into an existing one, and
 * toData builds a new one.
 */
package com.garmefen.moonborne.client.screens.state;

import com.garmefen.moonborne.config.data.actions.MobKillActionData;
import com.garmefen.moonborne.enums.MobKillActions;

public class MobKillActionState {
    public MobKillActions action;
    public boolean   enabled;
    public double    parameter;
    public double    chance;

    /**
     * A plain field copy, so later edits to the state do not touch config.
     */
    public static MobKillActionState fromConfig(MobKillActionData config) {
        MobKillActionState state = new MobKillActionState();
        state.action    = config.action;
        state.enabled   = config.enabled;
        state.parameter = config.parameter;
        state.chance    = config.chance;
        return state;
    }

    /**
     * Writes into the caller's object, overwriting all four fields.
     */
    public void applyTo(MobKillActionData data) {
        data.action    = this.action;
        data.enabled   = this.enabled;
        data.parameter = this.parameter;
        data.chance    = this.chance;
    }

    public MobKillActionData toData() {
        MobKillActionData data = new MobKillActionData();
        // valueOf on the constant's own name returns that same constant. Because name() is called,
        // action must not be null.
        data.action    = MobKillActions.valueOf(this.action.name());
        data.enabled   = this.enabled;
        data.parameter = this.parameter;
        data.chance    = this.chance;
        return data;
    }
}
