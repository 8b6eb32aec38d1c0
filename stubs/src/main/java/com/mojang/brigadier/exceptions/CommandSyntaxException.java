// Stand-in for Mojang Brigadier: a small working command parser and dispatcher.
package com.mojang.brigadier.exceptions;

/** A command that could not be parsed or run; the message says what was wrong. */
public class CommandSyntaxException extends Exception {
    private final String rawMessage;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.rawMessage = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** The plain message, without the input position. */
    public String getRawMessage() { return rawMessage; }
    public String getInput() { return input; }
    public int getCursor() { return cursor; }

    /** The message, followed by where in the input it went wrong when known. */
    @Override
    public String getMessage() {
        if (input == null || cursor < 0) return rawMessage;
        int at = Math.min(cursor, input.length());
        // Shows all input before the cursor; Brigadier shows at most ten characters, after "...".
        return rawMessage + " at position " + at + ": " + input.substring(0, at) + "<--[HERE]";
    }
}
