// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

/** What kind of creature an entity type is; MISC covers non-mobs (items, lightning...). */
public enum MobCategory {
    /**
     * Lacks Minecraft's AXOLOTLS and UNDERGROUND_WATER_CREATURE.
     */
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC
}
