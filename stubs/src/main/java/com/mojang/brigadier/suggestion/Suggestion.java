// Stand-in for Mojang Brigadier: a small working command parser and dispatcher.
package com.mojang.brigadier.suggestion;

/** One suggested completion: the text that replaces the input from position start. */
public class Suggestion {
    private final int start;
    private final String text;

    public Suggestion(int start, String text) {
        this.start = start;
        this.text = text;
    }

    public int getStart() { return start; }
    public String getText() { return text; }

    /** The whole input with the suggestion put in place of the typed part. */
    public String apply(String input) {
        // Drops any text after start; Brigadier keeps input after the range end.
        return input.substring(0, Math.min(start, input.length())) + text;
    }

    @Override
    public String toString() { return text; }
}
