// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.server.command;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import net.minecraft.commands.SharedSuggestionProvider;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** An enum constant typed by its exact name; suggests the constants' names. */
public class EnumArgument<T extends Enum<T>> implements com.mojang.brigadier.arguments.ArgumentType<T> {
    private final Class<T> enumClass;

    private EnumArgument(Class<T> enumClass) {
        this.enumClass = enumClass;
    }

    public static <R extends Enum<R>> EnumArgument<R> enumArgument(Class<R> enumClass) {
        return new EnumArgument<>(enumClass);
    }

    private List<String> names() {
        return Arrays.stream(enumClass.getEnumConstants()).map(Enum::name).toList();
    }

    @Override
    public T parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String name = reader.readToken();
        try {
            return Enum.valueOf(enumClass, name);
        } catch (IllegalArgumentException e) {
            reader.setCursor(start);
            // The error text is plain English built here, whereas Forge's own EnumArgument reports
            // a translatable message that lists the enum constants.
            throw new CommandSyntaxException("Invalid enum value '" + name + "', expected one of: "
                    + String.join(", ", names()), reader.getString(), start);
        }
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return SharedSuggestionProvider.suggest(names(), builder);
    }
}
