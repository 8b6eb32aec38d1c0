/*
 * Registers the /moon command tree with Brigadier when Forge fires the command registration event.
 * Each of the seven branches is registered under the same "moon" literal and needs permission
 * level 2. Brigadier merges these into one node with subcommands such as start, stop, spawnHorde,
 * spawnMobHorde and the debug reports. Each branch only parses its arguments and passes them to
 * HandlerMethods, which does the work and returns the command result.
 */
package com.garmefen.moonborne.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.garmefen.moonborne.enums.MoonType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.command.EnumArgument;

@Mod.EventBusSubscriber(modid = "moonborne", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MoonCommands {

    // this method is to register commands
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        // Every register call below needs its own requires check, because it belongs to the
        // literal of that call and guards the subcommand it adds.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        //start moon event
        dispatcher.register(
                Commands.m_82127_("moon")
                        .requires(source -> source.m_6761_(2))
                        .then(
                                Commands.m_82127_("start")
                                        .then(
                                                Commands.m_82129_("moonType", StringArgumentType.word())
                                    .suggests((context, builder) -> SharedSuggestionProvider.m_82967_(new String[]{"crimson","cobalt","purple"}, builder))
                                    .executes(context -> {
                                    String moonStr = StringArgumentType.getString(context, "moonType");
                                    return HandlerMethods.startMoon(context.getSource(),moonStr);
                                })
                        )
                ));
        // stop current moon event
        dispatcher.register(
                Commands.m_82127_("moon")
                        .requires(source -> source.m_6761_(2))
                        .then(
                                Commands.m_82127_("stop")
                                        .executes(context -> HandlerMethods.stopMoon(context.getSource()))
                        ));
        // spawn horde event
        dispatcher.register(
                Commands.m_82127_("moon")
                        .requires(source -> source.m_6761_(2))
                        .then(
                                Commands.m_82127_("spawnHorde")
                                        .then(
                                                Commands.m_82129_("moonType", EnumArgument.enumArgument(MoonType.class))
                                                        .executes(ctx ->
                                                                HandlerMethods.executeSpawnHorde(ctx, null)
                                                        )
                                                        .then(
                                                                Commands.m_82129_("player", EntityArgument.m_91466_())
                                                                        .executes(ctx -> {
                                                                            // The player argument must resolve to exactly one
                                                                            // online player, and otherwise it throws a
                                                                            // CommandSyntaxException.
                                                                            ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                                                                            return HandlerMethods.executeSpawnHorde(ctx, player);
                                                                        })
                                                        )
                                        )
                        )
        );
        //mob horde event
        dispatcher.register(
                Commands.m_82127_("moon")
                        .requires(source -> source.m_6761_(2))
                        .then(
                                Commands.m_82127_("spawnMobHorde")
                                        .then(
                                                Commands.m_82129_("moonType", EnumArgument.enumArgument(MoonType.class))
                                                        .executes(ctx ->
                                                                HandlerMethods.executeSpawnMobHorde(ctx, null)
                                                        )
                                                        .then(
                                                                Commands.m_82129_("player", EntityArgument.m_91466_())
                                                                        .executes(ctx -> {
                                                                            ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                                                                            return HandlerMethods.executeSpawnMobHorde(ctx, player);
                                                                        })
                                                        )
                                        )
                        )
        );
        // Without an argument, debug_roll simulates a single roll. With one, the integer bounds
        // keep the count between 1 and 10000, so previewMoon never divides by zero.
        dispatcher.register(
                Commands.m_82127_("moon")
                        .requires(source -> source.m_6761_(2))
                        .then(
                                Commands.m_82127_("debug_roll")
                                        .executes(context ->
                                                HandlerMethods.previewMoon(context.getSource(), 1)
                                        )
                                        .then(
                                                Commands.m_82129_("rolls", IntegerArgumentType.integer(1, 10000))
                                                        .executes(context -> {
                                                            int rolls = IntegerArgumentType.getInteger(context, "rolls");
                                                            return HandlerMethods.previewMoon(context.getSource(), rolls);
                                                        })
                                        )
                        )
        );

        // A report only: it prints the special-moon countdown and the selected moon.
        dispatcher.register(
                Commands.m_82127_("moon")
                        .requires(source -> source.m_6761_(2))
                        .then(
                                Commands.m_82127_("get_daysUntilSpecial")
                                        .executes(context ->
                                                HandlerMethods.getDaysUntilSpecial(context.getSource())
                                        )
                        )
        );
        // Rolls one new interval and reports it along with the configured mode and bounds.
        dispatcher.register(
                Commands.m_82127_("moon")
                        .requires(source -> source.m_6761_(2))
                        .then(
                                Commands.m_82127_("debug_rollNewIntervalDays")
                                        .executes(context ->
                                                HandlerMethods.debugRollNewIntervalDays(context.getSource())
                                        )
                        )
        );

    }


}
