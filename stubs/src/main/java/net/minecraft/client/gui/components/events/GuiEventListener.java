// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.components.events;

/** Something on a screen that can be clicked or typed into. */
public interface GuiEventListener {

    /** Mouse click at (mouseX, mouseY) with the given button (0 = left); true when handled. */
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    /** Official name of m_6375_. */
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        return m_6375_(mouseX, mouseY, button);
    }

    /** A typed character; true when consumed. */
    default boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }

    /** Official name of m_5534_. */
    default boolean charTyped(char codePoint, int modifiers) {
        return m_5534_(codePoint, modifiers);
    }
}
