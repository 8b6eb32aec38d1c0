// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.components.events;

import java.util.List;

/** A listener holding child listeners; clicks go to the first child that handles them. */
public interface ContainerEventHandler extends GuiEventListener {

    List<? extends GuiEventListener> m_6702_();

    /** Official name of m_6702_. */
    default List<? extends GuiEventListener> children() {
        return m_6702_();
    }

    GuiEventListener getFocused();

    void setFocused(GuiEventListener focused);

    @Override
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                // No dragging state is set here, unlike Minecraft.
                setFocused(child);
                return true;
            }
        }
        return false;
    }

    /** Typed characters go to the focused child. */
    @Override
    default boolean m_5534_(char codePoint, int modifiers) {
        GuiEventListener focused = getFocused();
        return focused != null && focused.m_5534_(codePoint, modifiers);
    }
}
