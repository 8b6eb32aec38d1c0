package com.garmefen.moonborne.core;

import com.garmefen.moonborne.enums.MoonType;

import java.util.Collection;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

/**
 * Keeps Last Stand state as boolean flags in the player's persistent data, so it follows the
 * player rather than living in this class.
 */
public class LastStandHandler {
    private static final String LAST_STAND_AVAILABLE =
            "last_stand_available";

    private static final String LAST_STAND_USED_THIS_MOON =
            "last_stand_used_this_moon";

    private static final String LAST_STAND_OBTAINED_THIS_MOON =
            "last_stand_obtained_this_moon";
    private static final Logger LOGGER = LogManager.getLogger("moonborne/MoonEvents/LastStand");

    /**
     * Enables the Last Stand effect for a player.
     * <p>
     * This method checks whether the player already has Last Stand available
     * and, while a moon is active, whether it has already been obtained or used
     * during the current moon. If Last Stand can be granted, it becomes
     * available, is marked as obtained during the current moon when one is
     * active, and the player is notified through both action bar and chat messages.
     *
     * @param player The player to grant Last Stand to.
     * @param moonType The type of moon currently being evaluated.
     */
    public static void enable(ServerPlayer player, MoonType moonType){

        // A player holds at most one Last Stand at a time; a second grant is dropped without a
        // message.
        if (hasAvailable(player)) return;

        // With no moon active there is no per-moon limit, so the obtained and used flags are
        // neither checked nor set.
        if (moonType != MoonType.NONE){
            // Either flag blocks a grant, so one Last Stand per moon holds even after the first is
            // spent.
            if (hasObtainedThisMoon(player) || hasUsedThisMoon(player)){
                return;
            }

            // Marked before becoming available so a later call in the same moon is refused even
            // once this one is consumed.
            setObtainedThisMoon(player, true);
        }

        setAvailable(player, true);

        player.m_5661_(
                Component.m_237113_("✦ Last Stand Ready")
                        .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                true
        );

        player.m_213846_(
                Component.m_237113_("✦ ")
                        .m_130940_(ChatFormatting.GOLD)
                        .m_7220_(
                                Component.m_237113_("Last Stand ")
                                        .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                        )
                        .m_7220_(
                                Component.m_237113_("has been granted. Your next fatal blow will be prevented.")
                                        .m_130940_(ChatFormatting.GRAY)
                        )
        );
    }

    /**
     * Consumes the player's Last Stand effect.
     * <p>
     * This method removes the available Last Stand state from the player and
     * marks it as used during the current moon when a moon is active. It also
     * broadcasts a message announcing that the player cheated death using Last Stand.
     *
     * @param player The player whose Last Stand is being consumed.
     * @param moonType The type of currently active moon.
     */
    public static void consume(@NotNull ServerPlayer player, MoonType moonType) {
        // Cleared whatever its current state, so calling this without an available Last Stand
        // still broadcasts the message.
        setAvailable(player, false);

        // Used is only recorded during a moon; outside one, a consumed Last Stand can be granted
        // again right away.
        if (moonType != MoonType.NONE) {
            setUsedThisMoon(player, true);
        }

        // Throws if the player has no server; the message goes to every player, not just the one
        // saved.
        Objects.requireNonNull(player.m_20194_()).m_6846_().m_240416_(
                Component.m_237113_("✦ ")
                        .m_130940_(ChatFormatting.GOLD)
                        .m_7220_(
                                Component.m_237113_(player.m_7755_().getString())
                                        .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD)
                        )
                        .m_7220_(
                                Component.m_237113_(" cheated death with ")
                                        .m_130940_(ChatFormatting.GRAY)
                        )
                        .m_7220_(
                                Component.m_237113_("Last Stand")
                                        .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                        )
                        .m_7220_(
                                Component.m_237113_("!")
                                        .m_130940_(ChatFormatting.GRAY)
                        ),
                false
        );
    }

    /**
     * Checks whether the player currently has Last Stand available.
     *
     * @param player The player to check.
     * @return True if Last Stand is available, false otherwise.
     */
    public static boolean hasAvailable(ServerPlayer player){
        // A missing key reads as false, so players who were never granted Last Stand need no
        // setup.
        return player.getPersistentData().m_128471_(
                LAST_STAND_AVAILABLE
        );
    }

    /**
     * Checks whether Last Stand has already been used by the player during
     * the current moon.
     *
     * @param player The player to check.
     * @return True if Last Stand has already been used this moon, false otherwise.
     */
    public static boolean hasUsedThisMoon(ServerPlayer player){
        return player.getPersistentData().m_128471_(
                LAST_STAND_USED_THIS_MOON
        );
    }

    /**
     * Checks whether Last Stand has already been obtained by the player during
     * the current moon.
     *
     * @param player The player to check.
     * @return True if Last Stand has already been obtained this moon, false otherwise.
     */
    public static boolean hasObtainedThisMoon(ServerPlayer player){
        return player.getPersistentData().m_128471_(
                LAST_STAND_OBTAINED_THIS_MOON
        );
    }

    /**
     * Updates whether Last Stand is currently available for the player.
     *
     * @param player The player whose Last Stand state is being updated.
     * @param value Whether Last Stand should be marked as available.
     */
    private static void setAvailable(ServerPlayer player, boolean value){
        player.getPersistentData().m_128379_(
                LAST_STAND_AVAILABLE,
                value
        );
    }

    /**
     * Updates whether Last Stand has been used by the player during the current moon.
     *
     * @param player The player whose moon usage state is being updated.
     * @param value Whether Last Stand has been used this moon.
     */
    private static void setUsedThisMoon(
            ServerPlayer player,
            boolean value
    ){
        player.getPersistentData().m_128379_(
                LAST_STAND_USED_THIS_MOON,
                value
        );
    }

    /**
     * Updates whether Last Stand has been obtained by the player during the current moon.
     *
     * @param player The player whose moon obtaining state is being updated.
     * @param value Whether Last Stand has been obtained this moon.
     */
    private static void setObtainedThisMoon(
            ServerPlayer player,
            boolean value
    ){
        player.getPersistentData().m_128379_(
                LAST_STAND_OBTAINED_THIS_MOON,
                value
        );
    }

    /**
     * Resets Last Stand moon-related usage flags for the provided players.
     * <p>
     * This clears the per-moon usage and obtaining tracking so players may
     * receive and use Last Stand again during the next moon.
     *
     * @param players The player collection to reset.
     */
    public static void reset(Collection<ServerPlayer> players){
        // Only the per-moon flags are reset; an unspent Last Stand stays available into the next
        // moon.
        for (ServerPlayer player : players){
            setUsedThisMoon(player, false);
            setObtainedThisMoon(player, false);
        }
    }

    /**
     * Checks whether the player is currently eligible to receive Last Stand.
     * <p>
     * A player cannot receive Last Stand if they already have one available
     * or, while a moon is active, if they have already obtained or used one
     * during the current moon.
     *
     * @param player The player to check.
     * @param moonType The currently active moon.
     * @return True if the player can currently receive Last Stand,
     * false otherwise.
     */
    public static boolean canReceive(ServerPlayer player, MoonType moonType){
        // Same order of checks as enable, so a true result here means enable will grant.
        if (hasAvailable(player)) return false;
        if (moonType == MoonType.NONE) return true;

        return !hasObtainedThisMoon(player) && !hasUsedThisMoon(player);
    }

    /**
     * Marks every player that already has Last Stand as having obtained it
     * during the current moon.
     *
     * @param players The players to process.
     */
    public static void markExistingPlayersForMoon(Collection<ServerPlayer> players){
        // Carries an unspent Last Stand into a new moon as already obtained, so the player cannot
        // get a second one that moon.
        for (ServerPlayer player : players){
            if (hasAvailable(player)) {
                setObtainedThisMoon(player, true);
            }
        }
    }

    /**
     * Marks a single player that already has Last Stand as having obtained
     * it during the current moon.
     *
     * @param player The player to process.
     */
    public static void markExistingPlayerForMoon(ServerPlayer player){
        if (hasAvailable(player)){
            setObtainedThisMoon(player, true);
        }
    }

    /**
     * Clears all Last Stand persistent state (available, used, and obtained)
     * for the provided player by removing the corresponding persistent NBT keys.
     *
     * @param player The player whose Last Stand data is being cleared.
     */
    public static void clear(ServerPlayer player) {
        // Removes the keys rather than setting false; reads behave the same since a missing key
        // reads as false.
        player.getPersistentData().m_128473_(LAST_STAND_AVAILABLE);
        player.getPersistentData().m_128473_(LAST_STAND_USED_THIS_MOON);
        player.getPersistentData().m_128473_(LAST_STAND_OBTAINED_THIS_MOON);
    }

    /**
     * The reasons follow the checks in canReceive; used is tested before obtained because a
     * consumed one has both flags set.
     */
    public static Component getFailMessage(ServerPlayer player, MoonType moonType){
        if (hasAvailable(player)) {
            return Component.m_237113_("You already have Last Stand available.")
                    .m_130940_(ChatFormatting.RED);
        }
        if (moonType != MoonType.NONE){
            if (hasUsedThisMoon(player)){
                return Component.m_237113_("You already used Last Stand during this moon.")
                        .m_130940_(ChatFormatting.RED);
            }
            if (hasObtainedThisMoon(player)){
                return Component.m_237113_("You already obtained Last Stand during this moon.")
                        .m_130940_(ChatFormatting.RED);
            }
        }

        // Reached when nothing here blocks a grant, such as when canReceive returned true.
        return Component.m_237113_("You cannot obtain Last Stand right now.")
                .m_130940_(ChatFormatting.RED);
    }
}
