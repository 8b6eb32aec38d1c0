// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.layouts;

/** Something with a position on screen. */
public interface LayoutElement {

    /** setX */
    void m_252865_(int x);

    /** setY */
    void m_253211_(int y);

    /** getY */
    int m_252907_();
}
