// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

/** Data shared by a group of mobs spawned together (returned by Mob.finalizeSpawn). */
public interface SpawnGroupData {
}
