// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.components.events;

/** A container that remembers which child has the focus. */
public abstract class AbstractContainerEventHandler implements ContainerEventHandler {
    private GuiEventListener focused;

    @Override
    public GuiEventListener getFocused() {
        return focused;
    }

    @Override
    public void setFocused(GuiEventListener focused) {
        // Children are not told of focus changes here.
        this.focused = focused;
    }
}
