// Stand-in for Mojang Brigadier: a small working command parser and dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The outcome of parsing a command line: the nodes matched (with where each was typed), the
 * arguments parsed, and the error that stopped parsing (null if the whole line was read).
 */
public class ParseResults<S> {
    /** A matched node and the input range [start, end) it was read from. */
    public record ParsedNode<S>(CommandNode<S> node, int start, int end) {
    }

    private final S source;
    private final String input;
    private final CommandNode<S> root;
    private final List<ParsedNode<S>> nodes;
    private final Map<String, Object> arguments;
    private final int cursor;
    private final CommandSyntaxException error;
    private final Map<CommandNode<S>, CommandSyntaxException> exceptions;

    public ParseResults(S source, String input, CommandNode<S> root, List<ParsedNode<S>> nodes,
                        Map<String, Object> arguments, int cursor, CommandSyntaxException error,
                        Map<CommandNode<S>, CommandSyntaxException> exceptions) {
        this.source = source;
        this.input = input;
        this.root = root;
        this.nodes = List.copyOf(nodes);
        this.arguments = arguments;
        this.cursor = cursor;
        this.error = error;
        this.exceptions = Collections.unmodifiableMap(exceptions);
    }

    public S getSource() { return source; }
    public String getInput() { return input; }
    public CommandNode<S> getRoot() { return root; }
    public List<ParsedNode<S>> getNodes() { return nodes; }
    public Map<String, Object> getArguments() { return arguments; }

    /** The node reached last (the root if none matched). */
    public CommandNode<S> getLastNode() {
        return nodes.isEmpty() ? root : nodes.get(nodes.size() - 1).node();
    }

    /** The context the command would run with: source, input, arguments, the last node's command. */
    public CommandContext<S> getContext() {
        // Builds a finished CommandContext on each call; Brigadier's getContext gives a
        // CommandContextBuilder instead.
        return new CommandContext<>(source, input, arguments, getLastNode().getCommand());
    }

    /** A reader positioned where parsing stopped. */
    public StringReader getReader() {
        StringReader reader = new StringReader(input);
        reader.setCursor(cursor);
        return reader;
    }

    /** The error that stopped parsing, or null. */
    public CommandSyntaxException getError() { return error; }

    /** The argument parse errors met, by the node that failed. */
    public Map<CommandNode<S>, CommandSyntaxException> getExceptions() { return exceptions; }
}
