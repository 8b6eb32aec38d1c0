/*
 * Immutable record grouping the level, target player, moon type and horde spawn reason with three
 * boolean override flags, so they travel together as one value.
 */
package com.garmefen.moonborne.context;

import com.garmefen.moonborne.core.Enums;
import com.garmefen.moonborne.enums.MoonType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public record MoonContext(
        ServerLevel level,
        ServerPlayer target,
        MoonType moonType,
        Enums.HordeSpawnReason reason,
        boolean ignoreMoonState,
        boolean ignoreTimers,
        boolean limitToSingleMob
) {}
