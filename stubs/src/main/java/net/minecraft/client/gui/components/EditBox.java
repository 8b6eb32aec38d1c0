// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field: new text must pass the filter and fit the max length; the responder hears every change. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = s -> true;
    private Consumer<String> responder;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setValue: ignored when the filter refuses it, cut to the max length, then the responder runs. */
    public void m_94144_(String text) {
        if (!filter.test(text)) return;
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changed();
    }

    public void setValue(String text) {
        m_94144_(text);
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    public String getValue() {
        return m_94155_();
    }

    /** setResponder */
    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void setResponder(Consumer<String> responder) {
        m_94151_(responder);
    }

    /** setFilter */
    public void m_94153_(Predicate<String> filter) {
        this.filter = filter;
    }

    public void setFilter(Predicate<String> filter) {
        m_94153_(filter);
    }

    /** setMaxLength: longer current text is cut. */
    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) {
            value = value.substring(0, maxLength);
            changed();
        }
    }

    public void setMaxLength(int maxLength) {
        m_94199_(maxLength);
    }

    /** setHint: grey text shown while the box is empty. */
    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void setHint(Component hint) {
        m_257771_(hint);
    }

    public Component getHint() {
        return hint;
    }

    /** Appends the typed character when the box is active and the result passes the filter and max length. */
    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Minecraft also needs focus and an editable box, and it rejects characters not allowed in
        // chat. Here any character is taken while the box is active.
        if (!isActive()) return false;
        // There is no cursor here, so typed text always goes at the end.
        String next = value + codePoint;
        if (next.length() <= maxLength && filter.test(next)) {
            value = next;
            changed();
        }
        return true;
    }

    /** Stand-in: types each character of the text in turn. */
    public void type(String text) {
        for (char c : text.toCharArray()) m_5534_(c, 0);
    }

    /** Stand-in: removes the last character (backspace), if the shorter text passes the filter. */
    public void backspace() {
        if (value.isEmpty()) return;
        String next = value.substring(0, value.length() - 1);
        if (filter.test(next)) {
            value = next;
            changed();
        }
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        Font f = font != null ? font : Minecraft.m_91087_().f_91062_;
        if (value.isEmpty() && hint != null) {
            graphics.m_280430_(f, hint, x + 4, y + (height - 8) / 2, 0x707070);
        } else {
            graphics.m_280488_(f, value, x + 4, y + (height - 8) / 2, 0xE0E0E0);
        }
    }
}
