// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * One frame's drawing. Nothing is painted: every string drawn and every item rendered is kept in
 * order, so a screen can be read as text.
 */
public class GuiGraphics {
    public final List<String> strings = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();

    /** The strings drawn so far, in drawing order. */
    public List<String> drawnStrings() {
        return strings;
    }

    /** Every string drawn, one per line. */
    public String text() {
        return String.join("\n", strings);
    }

    /** True when some drawn string contains the given text. */
    public boolean contains(String text) {
        for (String s : strings) {
            if (s.contains(text)) return true;
        }
        return false;
    }

    /** drawString(Font, String, x, y, color) -> end x */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        String s = text == null ? "" : text;
        strings.add(s);
        // Nothing is drawn, and font, y and colour are ignored. The end x uses 6 pixels per
        // character, not Minecraft's glyph widths.
        return x + s.length() * 6;
    }

    /** drawString(Font, Component, x, y, color) -> end x */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280488_(font, text == null ? "" : text.getString(), x, y, color);
    }

    /** drawCenteredString(Font, String, x, y, color) */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280488_(font, text, x, y, color);
    }

    /** drawCenteredString(Font, Component, x, y, color) */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280430_(font, text, x, y, color);
    }

    /** renderItem(ItemStack, x, y) */
    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(stack);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        return m_280488_(font, text, x, y, color);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return m_280430_(font, text, x, y, color);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        m_280137_(font, text, x, y, color);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        m_280653_(font, text, x, y, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        m_280480_(stack, x, y);
    }
}
