// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * A single online player, given by name (matched against the server's player list, ignoring
 * case) or as @s (the player running the command). Suggests the online players' names.
 */
public class EntityArgument implements com.mojang.brigadier.arguments.ArgumentType<ServerPlayer> {

    private EntityArgument() {
    }

    public static EntityArgument player() { return new EntityArgument(); }

    public static EntityArgument m_91466_() { return player(); }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        return context.getArgument(name, ServerPlayer.class);
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        return getPlayer(context, name);
    }

    /** Without a command source no player can be looked up. */
    @Override
    public ServerPlayer parse(StringReader reader) throws CommandSyntaxException {
        // This stub always throws here, as a null source matches no player; the game's parse needs
        // no source, since it builds a selector that is resolved later.
        return parse(reader, null);
    }

    @Override
    public <S> ServerPlayer parse(StringReader reader, S source) throws CommandSyntaxException {
        int start = reader.getCursor();
        String name = reader.readToken();
        if (source instanceof CommandSourceStack stack) {
            // Only a plain name or @s is read; the game's argument also takes selectors such as @p
            // and @a, and UUIDs.
            ServerPlayer found = name.equals("@s") ? stack.getPlayer() : findByName(stack, name);
            if (found != null) return found;
        }
        reader.setCursor(start);
        throw new CommandSyntaxException("No player was found", reader.getString(), start);
    }

    private static ServerPlayer findByName(CommandSourceStack source, String name) {
        if (source.getServer() == null) return null;
        ServerPlayer match = null;
        for (ServerPlayer player : source.getServer().getPlayerList().getPlayers()) {
            if (player.m_36316_().getName().equalsIgnoreCase(name)) {
                if (match != null) return null;
                match = player;
            }
        }
        return match;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        List<String> names = new ArrayList<>();
        if (context.getSource() instanceof CommandSourceStack stack && stack.getServer() != null) {
            for (ServerPlayer player : stack.getServer().getPlayerList().getPlayers()) {
                names.add(player.m_36316_().getName());
            }
        }
        return SharedSuggestionProvider.suggest(names, builder);
    }
}
