/*
 * Tracks the one active wild hunt pack per player in a static map keyed by the owner's UUID. Skill
 * activation adds a pack, and tick advances every pack and drops each one that reports itself
 * finished. hasPack is the check WildHuntSkill uses to block a second cast.
 */
package com.garmefen.moonborne.core.skills.wildhunt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WildHuntManager {
    private static final Map<UUID, WildHuntPack> PACKS = new HashMap<>();

    public static void registerPack(WildHuntPack pack, Player player) {
        // An existing pack for the same player is replaced without being ticked again.
        PACKS.put(player.m_20148_(), pack);
    }

    /**
     * The key is the owner's UUID, not the pack's own id, so passing a pack id finds nothing.
     */
    public static WildHuntPack getPack(UUID id) {
        return PACKS.get(id);
    }

    /**
     * Every pack is ticked against the single level passed in, whichever level its owner is in.
     */
    public static void tick(Level level) {
        Iterator<Map.Entry<UUID, WildHuntPack>> iterator = PACKS.entrySet().iterator();

        while (iterator.hasNext()) {
            WildHuntPack pack = iterator.next().getValue();

            pack.tick(level);

            if (pack.isFinished()) {
                // Removing through the iterator avoids a ConcurrentModificationException that a
                // direct map remove would raise mid-loop.
                iterator.remove();
            }
        }
    }

    public static boolean hasPack(Player player) { return PACKS.containsKey(player.m_20148_()); }

    public static WildHuntPack getPack(Player player) { return PACKS.get(player.m_20148_()); }

    public static void unregisterPack(UUID playerId) {
        PACKS.remove(playerId);
    }
}
