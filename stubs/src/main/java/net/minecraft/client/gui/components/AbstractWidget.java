// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

/** A rectangle with a label that reacts to a left click inside it while active and visible. */
public abstract class AbstractWidget implements Renderable, GuiEventListener, LayoutElement, NarratableEntry {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    /** active: a widget that is not active ignores clicks and typing. */
    public boolean f_93623_ = true;
    public boolean visible = true;
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void m_252865_(int x) {
        setX(x);
    }

    @Override
    public void m_253211_(int y) {
        setY(y);
    }

    @Override
    public int m_252907_() {
        return getY();
    }

    public boolean isActive() {
        return f_93623_ && visible;
    }

    public Component getMessage() {
        return message;
    }

    /** setMessage */
    public void m_93666_(Component message) {
        this.message = message;
    }

    public void setMessage(Component message) {
        m_93666_(message);
    }

    /** True when the point lies inside this widget. */
    public boolean isMouseOver(double mouseX, double mouseY) {
        // Minecraft also requires the widget to be active here. This stub checks only visible.
        return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!isActive() || button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        // No click sound is played here, unlike Minecraft.
        onClick(mouseX, mouseY);
        return true;
    }

    /** What a left click inside an active widget does. */
    public void onClick(double mouseX, double mouseY) {
    }

    /** Stand-in: a left click in the middle of this widget. */
    public boolean click() {
        return m_6375_(x + width / 2.0, y + height / 2.0, 0);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (visible) renderWidget(graphics, mouseX, mouseY, partialTick);
    }

    /** Draws the label; subclasses draw what they show instead. */
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Minecraft leaves this method abstract. This stub draws the label by default.
        if (message != null && !message.getString().isEmpty()) {
            graphics.m_280653_(Minecraft.m_91087_().f_91062_, message, x + width / 2, y + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + (message == null ? "" : message.getString()) + "]";
    }
}
