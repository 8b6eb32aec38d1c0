package com.garmefen.moonborne.entities.formation;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * The four places the spectral wolves hold around their summoner, turning with the summoner's
 * facing.
 */
public class FormationManager {

    /**
     * Offsets as {sideways, forward} in blocks, sideways positive to the summoner's right: slot 0
     * front left, 1 front right, 2 back left, 3 back right. Each place is 2.5 blocks from the
     * summoner, inside FollowFormationGoal's 3-block stop distance.
     */
    private static final double[][] OFFSETS = {
            {-2.0, 1.5},
            {2.0, 1.5},
            {-2.0, -1.5},
            {2.0, -1.5}
    };

    /**
     * Returns the world position of the given slot (0 to 3; other values wrap around) at the
     * summoner's feet height.
     */
    public static Vec3 getPosition(Player player, int index) {
        // floorMod keeps negative indexes in range as well: -1 gives slot 3 and 5 gives slot 1.
        double[] offset = OFFSETS[Math.floorMod(index, OFFSETS.length)];

        // Yaw 0 faces +Z (south); the right-hand side then points to -X.
        double yaw = Math.toRadians(player.m_146908_());
        // Worked check: yaw 90 gives forward (-1, 0, 0) and right (0, 0, -1).
        Vec3 forward = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
        Vec3 right = new Vec3(-Math.cos(yaw), 0, -Math.sin(yaw));

        // Both direction vectors have zero Y, so the result keeps the summoner's height.
        return player.m_20182_()
                .m_82549_(right.m_82490_(offset[0]))
                .m_82549_(forward.m_82490_(offset[1]));
    }
}
