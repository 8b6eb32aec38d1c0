// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

/** A level view that can reach its ServerLevel (what Mob.finalizeSpawn receives). */
public interface ServerLevelAccessor {
    ServerLevel getLevel();
}
