// Stand-in for Mojang Brigadier: a small working command parser and dispatcher.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * One node of the command tree: the root, a literal word, or a named argument (type != null).
 * A node whose requirement fails for a source is treated as absent for that source.
 */
public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private final SuggestionProvider<S> customSuggestions;
    private Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement,
                       Command<S> command, SuggestionProvider<S> customSuggestions) {
        this.name = name;
        this.type = type;
        this.requirement = requirement == null ? s -> true : requirement;
        this.command = command;
        this.customSuggestions = customSuggestions;
    }

    /** The root node: no name, no requirement, no command. */
    public static <S> CommandNode<S> root() {
        return new CommandNode<>("", null, null, null, null);
    }

    public String getName() { return name; }
    public boolean isLiteral() { return type == null; }
    public ArgumentType<?> getType() { return type; }
    public Predicate<S> getRequirement() { return requirement; }
    public boolean canUse(S source) { return requirement.test(source); }
    public Command<S> getCommand() { return command; }
    public SuggestionProvider<S> getCustomSuggestions() { return customSuggestions; }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }

    /**
     * Adds a child; a child of the same name already there is merged with it: the new command
     * (if any) replaces the old one and the new node's children are added to the old node.
     */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.name);
        if (existing == null) {
            children.put(node.name, node);
            return;
        }
        if (node.command != null) existing.command = node.command;
        for (CommandNode<S> grandChild : node.getChildren()) existing.addChild(grandChild);
    }

    /** How the node reads in usage text: the literal, or <name>. */
    public String getUsageText() {
        return isLiteral() ? name : "<" + name + ">";
    }

    @Override
    public String toString() { return getUsageText(); }
}
