// Stand-in for Mojang Brigadier: a small working command parser and dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Holds the command tree, parses typed lines against it (words separated by single spaces),
 * runs the matched command and suggests completions.
 */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = CommandNode.root();

    public CommandNode<S> getRoot() { return root; }

    /** Adds a command; a literal already registered under the same name is merged with it. */
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        // Returns the node kept in the tree, which is the earlier node when a literal of that name
        // was already registered; real Brigadier returns the newly built node even when it was
        // merged into an existing one.
        return root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getError() != null) throw parse.getError();
        CommandContext<S> context = parse.getContext();
        if (parse.getNodes().isEmpty() || context.getCommand() == null) {
            String input = parse.getInput();
            throw new CommandSyntaxException("Unknown or incomplete command: " + input, input, input.length());
        }
        return context.getCommand().run(context);
    }

    /**
     * Matches the input node by node. At each step a literal child equal to the next word wins;
     * otherwise the first argument child whose type reads a value ending at a space or the end.
     * Children the source may not use are skipped.
     */
    public ParseResults<S> parse(String input, S source) {
        List<ParseResults.ParsedNode<S>> nodes = new ArrayList<>();
        Map<String, Object> arguments = new LinkedHashMap<>();
        Map<CommandNode<S>, CommandSyntaxException> exceptions = new LinkedHashMap<>();
        CommandSyntaxException error = null;
        CommandNode<S> node = root;
        int cursor = 0;

        while (cursor < input.length() || node == root) {
            int start = cursor;
            if (node != root) {
                if (input.charAt(cursor) != ' ') {
                    error = new CommandSyntaxException(
                            "Expected whitespace to end one argument, but found trailing data", input, cursor);
                    break;
                }
                start = cursor + 1;
            }
            int wordEnd = input.indexOf(' ', start);
            if (wordEnd < 0) wordEnd = input.length();
            String word = input.substring(start, wordEnd);

            Map<CommandNode<S>, CommandSyntaxException> stepExceptions = new LinkedHashMap<>();
            CommandNode<S> next = null;
            Object value = null;
            int end = wordEnd;
            if (!word.isEmpty()) {
                for (CommandNode<S> child : node.getChildren()) {
                    if (child.isLiteral() && child.getName().equals(word) && child.canUse(source)) {
                        next = child;
                        break;
                    }
                }
                if (next == null) {
                    // Takes the first usable argument child that parses and stops there; real
                    // Brigadier tries every candidate child and keeps the branch that parsed best.
                    for (CommandNode<S> child : node.getChildren()) {
                        if (child.isLiteral() || !child.canUse(source)) continue;
                        StringReader reader = new StringReader(input);
                        reader.setCursor(start);
                        try {
                            Object parsed = child.getType().parse(reader, source);
                            if (reader.getCursor() == start) {
                                throw new CommandSyntaxException("Invalid value '" + word + "' for argument "
                                        + child.getUsageText(), input, start);
                            }
                            if (reader.canRead() && reader.peek() != ' ') {
                                throw new CommandSyntaxException(
                                        "Expected whitespace to end one argument, but found trailing data",
                                        input, reader.getCursor());
                            }
                            next = child;
                            value = parsed;
                            end = reader.getCursor();
                            break;
                        } catch (CommandSyntaxException e) {
                            stepExceptions.put(child, e);
                            exceptions.put(child, e);
                        }
                    }
                }
            }
            if (next == null) {
                if (!stepExceptions.isEmpty()) {
                    error = stepExceptions.values().iterator().next();
                } else if (node == root) {
                    error = new CommandSyntaxException(word.isEmpty() ? "Unknown command" : "Unknown command: " + word,
                            input, start);
                } else if (word.isEmpty()) {
                    error = new CommandSyntaxException("Unknown or incomplete command: " + input, input, start);
                } else {
                    error = new CommandSyntaxException("Incorrect argument for command: " + word, input, start);
                }
                cursor = start;
                break;
            }
            if (!next.isLiteral()) arguments.put(next.getName(), value);
            nodes.add(new ParseResults.ParsedNode<>(next, start, end));
            node = next;
            cursor = end;
        }
        return new ParseResults<>(source, input, root, nodes, arguments, cursor, error, exceptions);
    }

    /**
     * Completions for the end of the input: for the word being typed (or the empty word after a
     * trailing space), each usable child of the node before it offers its literal name when it
     * starts with the typed text (ignoring case), or, for an argument, its registered provider's
     * or its type's suggestions.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getInput();
        List<ParseResults.ParsedNode<S>> nodes = parse.getNodes();
        CommandNode<S> parent;
        int start;
        if (!nodes.isEmpty() && nodes.get(nodes.size() - 1).end() == input.length()) {
            ParseResults.ParsedNode<S> last = nodes.get(nodes.size() - 1);
            parent = nodes.size() == 1 ? root : nodes.get(nodes.size() - 2).node();
            start = last.start();
        } else {
            parent = nodes.isEmpty() ? root : nodes.get(nodes.size() - 1).node();
            start = nodes.isEmpty() ? 0 : nodes.get(nodes.size() - 1).end() + 1;
            if (start > input.length() || (start > 0 && input.charAt(start - 1) != ' ')
                    || input.indexOf(' ', start) >= 0) {
                return Suggestions.empty();
            }
        }

        S source = parse.getSource();
        CommandContext<S> context = new CommandContext<>(source, input, parse.getArguments(), null);
        String typed = input.substring(start).toLowerCase(Locale.ROOT);
        List<Suggestions> all = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(source)) continue;
            SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
            if (child.isLiteral()) {
                if (child.getName().toLowerCase(Locale.ROOT).startsWith(typed)) builder.suggest(child.getName());
                all.add(builder.build());
                continue;
            }
            // A RuntimeException from a provider is swallowed here as well as a
            // CommandSyntaxException, while real Brigadier catches only the latter; each future is
            // also joined at once, which blocks until it completes.
            try {
                CompletableFuture<Suggestions> future = child.getCustomSuggestions() != null
                        ? child.getCustomSuggestions().getSuggestions(context, builder)
                        : child.getType().listSuggestions(context, builder);
                all.add(future.join());
            } catch (CommandSyntaxException | RuntimeException e) {
                // a provider that fails offers nothing
            }
        }
        // Suggestions stay in the order they were offered, and the first of any repeated text
        // wins; real Brigadier sorts merged suggestions alphabetically, ignoring case.
        return CompletableFuture.completedFuture(Suggestions.merge(all));
    }
}
