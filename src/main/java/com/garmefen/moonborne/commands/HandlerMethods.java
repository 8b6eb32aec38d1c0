/*
 * Runs the server-side work behind the moon admin commands. It starts a moon by jumping the
 * overworld clock to the coming night, records the moon in MoonData, sends it to every player and
 * schedules the first horde. It ends a moon by moving the clock to the next day, and it spawns
 * hordes through HordeEngine. Its debug reports simulate moon rolls, interval rolls and the
 * special-moon countdown. Every method returns 1 on success and 0 after it has sent a failure
 * message to the caller.
 */
package com.garmefen.moonborne.commands;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;
import com.garmefen.moonborne.context.MoonContext;
import com.garmefen.moonborne.core.Enums;
import com.garmefen.moonborne.core.LastStandHandler;
import com.garmefen.moonborne.core.engine.HordeEngine;
import com.garmefen.moonborne.core.utils.MoonUtils;
import com.garmefen.moonborne.data.MoonData;
import com.garmefen.moonborne.enums.MoonType;
import com.garmefen.moonborne.events.MoonEvents;
import com.garmefen.moonborne.networking.Channel;
import com.garmefen.moonborne.networking.MoonSyncPacket;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class HandlerMethods {

    /**
     * Input is checked in order: dimension, moon name, then whether a moon is already active. Any
     * failure returns 0 before the world or MoonData is touched.
     */
    public static int startMoon(CommandSourceStack source , String moonStr ){

            ServerLevel level = source.m_81372_();

            // only overworld
            if (level.m_46472_() != Level.f_46428_) {
                source.m_81352_(Component.m_237113_("Command only works in overworld"));
                return 0;
            }

            // param conversion
            MoonType moonType;
            try {
                // Matching ignores case because the name is upper-cased with the ROOT locale, so
                // "crimson" and "Crimson" both resolve. An unknown name makes valueOf throw
                // IllegalArgumentException, which the catch below turns into the usage message.
                moonType = MoonType.valueOf(moonStr.toUpperCase(Locale.ROOT));
                // NONE is no moon, so it is refused like an unknown name.
                if (moonType == MoonType.NONE) throw new IllegalArgumentException(moonStr);
            } catch (IllegalArgumentException e) {
                source.m_81352_(Component.m_237113_("Invalid moon type, available: Crimson, Cobalt, Purple."));
                return 0;
            }

            // MoonData holds the active moon, the selected moon, the next horde tick and the
            // special-moon countdown that the rest of this method reads and writes.
            MoonData data = MoonData.get(level);

            // refuse if a moon is already active
            if (data.getActiveMoon() != MoonType.NONE) {
                source.m_81352_(Component.m_237113_("There is an active moon, use /moon stop then created a other one"));
                return 0;
            }

            // calculating the ticks until the next night
            long dayTime = level.m_46468_() % MoonEvents.DAY_TICKS;
            long ticksToNight;
            if (dayTime < MoonEvents.NIGHT_START) {
                ticksToNight = (MoonEvents.NIGHT_START - dayTime) + 1L; //sets the first tick being the night
            } else {
                ticksToNight = (MoonEvents.DAY_TICKS - dayTime) + MoonEvents.NIGHT_START + 1L; //sets the first tick being the night
            }

            //setting the moon params
            level.m_8615_(level.m_46468_() + ticksToNight);
            data.setSelectedMoon(moonType);
            data.setActiveMoon(moonType);
            // Clearing the selection after activation makes the "Selected moon" line of
            // getDaysUntilSpecial report NONE while this moon runs.
            data.setSelectedMoon(MoonType.NONE);

            //setting moon boss bar
            MoonEvents.createMoonBossBar(level, moonType);
        //syncing the moon type to all players in the level
            for (ServerPlayer player : level.m_6907_()) {
                Channel.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new MoonSyncPacket(data.getActiveMoon())
                );
            }
            // setting next Horde
            int intervalSeconds = MoonUtils.rollHordeInterval(level, moonType);
            // The rolled interval is in seconds and is turned into ticks on the game-time clock.
            // That clock differs from the day-time clock that was just advanced. For example, 30
            // seconds at 20 ticks per second puts the next horde 600 ticks after the current game
            // time.
            long nextHordeTick = level.m_46467_() + intervalSeconds * MoonEvents.TICKS_PER_SECOND;
            data.setNextHordeTick(nextHordeTick);

        // initializing the special moon interval if unset
        if(data.getDaysUntilSpecial() == 0){
           data.setDaysUntilSpecial(RuntimeConfig.general.moonIntervalDays + 1);

        }
            // on active msg
        String moonName = MoonUtils.getMoonName(moonType);
        level.m_6907_().forEach(
                        player -> player.m_213846_(
                                Component.m_237113_("The " + moonName + " ,Moon has arrived, are you afraid? ").m_130944_(MoonUtils.getMoonColor(moonType), ChatFormatting.BOLD)
                        )
        );
        // item loss warning
            level.m_6907_().forEach(
                    player -> player.m_213846_(
                            Component.m_237113_("Your ITEMS WILL BE DELETED if you die during the moon").m_130944_(MoonUtils.getMoonColor(moonType), ChatFormatting.BOLD)
                    )
            );
        // sleeping warning
            level.m_6907_().forEach(
                    player -> player.m_213846_(
                            Component.m_237113_("You cant sleep and there will be punishments if you try it.").m_130944_(MoonUtils.getMoonColor(moonType), ChatFormatting.BOLD)
                    )
            );
            // Last-stand state is reset for every player in the level, so a new moon starts
            // without state left over from earlier.
            LastStandHandler.reset(
                    level.m_6907_()
            );


        return 1;
    }

    //stop moon
    public static int stopMoon(CommandSourceStack source){

        ServerLevel level = source.m_81372_();

        // only overworld
        if(level.m_46472_() != Level.f_46428_){
            source.m_81352_(Component.m_237113_("Commands only works in overworld"));
            return 0;
        }
        // check if a moon is active
        MoonData data = MoonData.get(level);
        if(data.getActiveMoon() == MoonType.NONE){
            source.m_81352_(Component.m_237113_("There is not a current moon to stop"));
            return 0;
        }

        //move day
        long currentDayTime = level.m_46468_() % MoonEvents.DAY_TICKS;
        long ticksToNextDay = MoonEvents.DAY_TICKS - currentDayTime;

        level.m_8615_(level.m_46468_() + ticksToNextDay);
        //reset last stand state
        LastStandHandler.reset(
                level.m_6907_()
        );
        return 1;

    }

    // method when hordes are commanded
    public static int executeSpawnHorde(
            CommandContext<CommandSourceStack> ctx,
            @Nullable ServerPlayer forcedTarget)
            throws CommandSyntaxException {

        ServerLevel level = ctx.getSource().m_81372_();
        MoonType moonType = ctx.getArgument("moonType", MoonType.class);

        ServerPlayer target = forcedTarget != null
                ? forcedTarget
                : ctx.getSource().m_81375_();

        // This MoonContext differs from the one in executeSpawnMobHorde only in its last flag,
        // which is false here.
        MoonContext context = new MoonContext(
                level,
                target,
                moonType,
                Enums.HordeSpawnReason.COMMAND,
                true,
                true,
                false
        );

        HordeEngine.triggerHorde(context);
        return 1;
    }

    // same method but also for mobhordes
    public static int executeSpawnMobHorde(
            CommandContext<CommandSourceStack> ctx,
            @Nullable ServerPlayer forcedTarget)
            throws CommandSyntaxException {

        ServerLevel level = ctx.getSource().m_81372_();

        ServerPlayer target = forcedTarget != null
                ? forcedTarget
                : ctx.getSource().m_81375_();

        MoonType moonType = ctx.getArgument("moonType", MoonType.class);

        // The same context as in executeSpawnHorde, except that the last flag is true.
        MoonContext context = new MoonContext(
                level,
                target,
                moonType,
                Enums.HordeSpawnReason.COMMAND,
                true,
                true,
                true
        );

        HordeEngine.triggerHorde(context);
        return 1;
    }



    /**
     * Each roll uses a new RandomSource. Rolls that come back as anything other than the three
     * moon types are not counted, so the three percentages can total less than 100. For example, 3
     * crimson rolls out of 8 print "3 (37.50%)". A rolls value of 0 would divide by zero, but the
     * command argument only allows 1 to 10000.
     */
    public static int previewMoon(CommandSourceStack source , int rolls) {

        int crimson = 0;
        int cobalt = 0;
        int purple = 0;
        // simulates rolls for testing roll percentages
        for (int i = 0; i < rolls; i++) {
            MoonType result = MoonUtils.debugRollMoonType(RandomSource.m_216327_());
            switch (result) {
                case CRIMSON -> crimson++;
                case COBALT -> cobalt++;
                case PURPLE -> purple++;
                default -> {
                }
            }
        }
        // The lambdas below may only capture variables that are effectively final, and the
        // counters change in the loop, so they are copied first.
        final int finalCrimson = crimson;
        final int finalCobalt = cobalt;
        final int finalPurple = purple;
        // The message is passed as a supplier, and false stops it from being sent on to other
        // operators as well.
        source.m_288197_(() ->
                Component.m_237113_("✦ Moon Roll Simulation")
                        .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                false
        );
        source.m_288197_(() ->
                Component.m_237113_("Total Rolls: " + rolls)
                        .m_130940_(ChatFormatting.GRAY),
                false
        );

        source.m_288197_(() ->
                Component.m_237113_(String.format(
                                "☄ Crimson: %d (%.2f%%)",
                                finalCrimson,
                                (finalCrimson * 100.0) / rolls
                        ))
                        .m_130940_(ChatFormatting.RED),
                false
        );

        source.m_288197_(() ->
                Component.m_237113_(String.format(
                                "☾ Cobalt: %d (%.2f%%)",
                                finalCobalt,
                                (finalCobalt * 100.0) / rolls
                        ))
                        .m_130940_(ChatFormatting.BLUE),
                false
        );

        source.m_288197_(() ->
                Component.m_237113_(String.format(
                                "☽ Purple: %d (%.2f%%)",
                                finalPurple,
                                (finalPurple * 100.0) / rolls
                        ))
                        .m_130940_(ChatFormatting.LIGHT_PURPLE),
                false
        );

        return 1;
    }
    /**
     * Reads the countdown and the selected moon and reports them to the caller without changing
     * MoonData.
     */
    public static int getDaysUntilSpecial(CommandSourceStack source) {

        ServerLevel level = source.m_81372_();
        MoonData data = MoonData.get(level);

        int days = data.getDaysUntilSpecial();

        source.m_288197_(() ->
                Component.m_237113_("✦ MoonBorne Timer")
                        .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                false
        );

        source.m_288197_(() ->
                Component.m_237113_("Days until special moon: " + days)
                        .m_130940_(ChatFormatting.GRAY),
                false
        );
        source.m_288197_(() ->
                Component.m_237113_("Selected moon: " + data.getSelectedMoon())
                        .m_130940_(ChatFormatting.GRAY),
                false
        );

        return 1;
    }

    public static int debugRollNewIntervalDays(CommandSourceStack source) {

        ServerLevel level = source.m_81372_();

        int result = MoonUtils.rollMoonInterval(level);

        // Ranged mode requires the ranged flag to be set and the fixed flag to be clear. If both
        // flags are set, fixed wins, and the report shows the single moonIntervalDays value.
        boolean ranged = RuntimeConfig.general.rangedDaysUntilSpecial && !RuntimeConfig.general.fixedDaysUntilSpecial;

        source.m_288197_(() ->
                Component.m_237113_("✦ Interval Roll Preview")
                        .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                false
        );

        source.m_288197_(() ->
                Component.m_237113_("Mode: " + (ranged ? "RANGED" : "FIXED"))
                        .m_130940_(ChatFormatting.GRAY),
                false
        );

        if (ranged) {
            source.m_288197_(() ->
                    Component.m_237113_("Range: "
                                    + RuntimeConfig.general.minMoonIntervalDays + " - "
                                    + RuntimeConfig.general.maxMoonIntervalDays + " days")
                            .m_130940_(ChatFormatting.GRAY),
                    false
            );
        } else {
            source.m_288197_(() ->
                    Component.m_237113_("Fixed interval: "
                                    + RuntimeConfig.general.moonIntervalDays + " days")
                            .m_130940_(ChatFormatting.GRAY),
                    false
            );
        }

        source.m_288197_(() ->
                Component.m_237113_("Rolled result: " + result + " days")
                        .m_130940_(ChatFormatting.GREEN),
                false
        );

        return 1;
    }


}
