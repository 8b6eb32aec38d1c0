// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

/** Why a mob was spawned (passed to Mob.finalizeSpawn). */
public enum MobSpawnType {
    /**
     * Lacks Minecraft's CHUNK_GENERATION, JOCKEY, BUCKET, DISPENSER and PATROL.
     */
    NATURAL, SPAWNER, STRUCTURE, BREEDING, MOB_SUMMONED, EVENT, CONVERSION, REINFORCEMENT, TRIGGERED, SPAWN_EGG, COMMAND
}
