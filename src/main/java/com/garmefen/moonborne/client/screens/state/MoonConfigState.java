package com.garmefen.moonborne.client.screens.state;

import com.garmefen.moonborne.config.DropData;
import com.garmefen.moonborne.config.HordeTemplate;
import com.garmefen.moonborne.config.data.MoonConfigData;
import com.garmefen.moonborne.config.data.actions.MobKillConfigData;

import java.util.ArrayList;
import java.util.List;

/**
 * Common editable fields for the per-moon config states. Subclasses fill them from their own
 * config type and implement the two apply methods that write them back.
 */
public abstract class MoonConfigState {
    public int  minHordeIntervalSeconds;
    public int  maxHordeIntervalSeconds;
    public int  minHordeMobs;
    public int  maxHordeMobs;
    public boolean equipment;
    public boolean enchants;
    public double  damageMultiplier;
    public double  healthMultiplier;
    public double  expMultiplier;
    /**
     * An int chance, unlike the double multipliers above it.
     */
    public int  totemFailChance;
    public boolean punishmentsEnabled;
    public boolean benefitsEnabled;

    /**
     * templates and drops stay null until a subclass assigns them.
     */
    public List<HordeTemplate> templates;
    public List<DropData>      drops;
    /**
     * Both action lists start empty and are replaced when a subclass fills them from config.
     */
    public List<MobKillActionState> punishments = new ArrayList<>();
    public List<MobKillActionState> benefits    = new ArrayList<>();

    /**
     * Writes the shared horde fields into a moon's config data.
     */
    public abstract void applyTo(MoonConfigData config);
    /**
     * Writes this moon's kill toggles and action lists into the shared kill config.
     */
    public abstract void applyMobKillTo(MobKillConfigData config);
}
