// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** The text renderer: here only text widths, 6 pixels per character. */
public class Font {
    public final int lineHeight = 9;

    /**
     * Every character counts 6 pixels here, while Minecraft adds up each glyph's own width.
     */
    public int width(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int width(Component text) {
        return text == null ? 0 : width(text.getString());
    }
}
