// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Immutable text style: a colour and the bold/italic/underlined/strikethrough/obfuscated flags. */
public class Style {
    public static final Style EMPTY = new Style(null, null, null, null, null, null);

    /**
     * Unlike the game's Style, there are no click or hover events, insertion or font, and the
     * colour is a ChatFormatting rather than a TextColor.
     */
    private final ChatFormatting color;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;
    private final Boolean obfuscated;

    private Style(ChatFormatting color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    /** The colour, or null. */
    public ChatFormatting getColor() { return color; }
    public boolean isBold() { return Boolean.TRUE.equals(bold); }

    public Style withColor(ChatFormatting color) {
        return new Style(color != null && color.isColor() ? color : null, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style withBold(Boolean bold) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); }

    /** Applies one ChatFormatting: a colour, a format flag, or RESET (back to EMPTY). */
    public Style applyFormat(ChatFormatting format) {
        return switch (format) {
            case BOLD -> withBold(true);
            case ITALIC -> new Style(color, bold, true, underlined, strikethrough, obfuscated);
            case UNDERLINE -> new Style(color, bold, italic, true, strikethrough, obfuscated);
            case STRIKETHROUGH -> new Style(color, bold, italic, underlined, true, obfuscated);
            case OBFUSCATED -> new Style(color, bold, italic, underlined, strikethrough, true);
            case RESET -> EMPTY;
            default -> withColor(format);
        };
    }

    public Style m_131140_(ChatFormatting color) { return withColor(color); }
    public Style m_131136_(Boolean bold) { return withBold(bold); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && s.color == color && java.util.Objects.equals(s.bold, bold)
                && java.util.Objects.equals(s.italic, italic) && java.util.Objects.equals(s.underlined, underlined)
                && java.util.Objects.equals(s.strikethrough, strikethrough) && java.util.Objects.equals(s.obfuscated, obfuscated);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated); }

    @Override
    public String toString() {
        return "Style{color=" + (color == null ? null : color.getName()) + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
                + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + "}";
    }
}
