/*
 * Defines ten actions, each carrying two fixed flags read through accessors: whether it takes
 * parameters and whether it is a punishment.
 */
package com.garmefen.moonborne.enums;

public enum MobKillActions {
    DAMAGE(true, true),
    IGNITE(true, true),
    /**
     * None of the spawn actions takes parameters, whatever its punishment flag.
     */
    SPAWN_PHANTOM(false, true),
    SPAWN_CHARGED_CREEPER(false, true),
    SPAWN_WARDEN(false,true),
    HEAL(true, false),
    GIVE_LEVELS(true, false),
    SPAWN_GOLEM(false, false),
    EXTRA_HP(true, false),
    LAST_STAND(false, false);

    private final boolean hasParameters;
    private final boolean punishment;
    MobKillActions(boolean hasParameters, boolean punishment) {
        this.hasParameters = hasParameters;
        this.punishment = punishment;
    }
    public boolean hasParameters() {return hasParameters;}
    public boolean isPunishment() {return punishment;}
}
