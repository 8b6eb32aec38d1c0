// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

/** Something drawn every frame. */
public interface Renderable {

    void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    /** Official name of m_88315_. */
    default void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
