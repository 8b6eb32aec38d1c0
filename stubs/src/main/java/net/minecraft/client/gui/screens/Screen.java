// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

/**
 * A GUI screen. Minecraft.setScreen calls init(minecraft, width, height), which clears the widgets
 * and runs the screen's own init (m_7856_); render draws every widget added; clicks go to the
 * children in the order they were added.
 */
public class Screen extends AbstractContainerEventHandler implements Renderable {
    private static boolean shiftDown;

    /** title, also under its official name below. */
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected int f_96543_;
    protected int f_96544_;
    protected Font f_96547_;
    // Official names of the same fields; init sets both names together.
    protected final Component title;
    protected Minecraft minecraft;
    protected int width;
    protected int height;
    protected Font font;

    private final List<Renderable> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
        this.title = title;
    }

    public Component getTitle() {
        return f_96539_;
    }

    /** Opens the screen at the given size: widgets cleared, then the screen's init builds them again. */
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = this.minecraft = minecraft;
        this.f_96543_ = this.width = width;
        this.f_96544_ = this.height = height;
        this.f_96547_ = this.font = minecraft == null ? null : minecraft.f_91062_;
        // Widgets are cleared and rebuilt on every call. Minecraft runs the screen's init only the
        // first time and rebuilds through a separate path on later calls.
        renderables.clear();
        children.clear();
        setFocused(null);
        m_7856_();
    }

    /** init: builds the widgets. */
    protected void m_7856_() {
    }

    /** addRenderableWidget: drawn every frame and gets clicks. */
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    /** Adds a listener that gets clicks but is not drawn by the default render. */
    protected <T extends GuiEventListener> T addWidget(T listener) {
        children.add(listener);
        return listener;
    }

    /** children */
    @Override
    public List<? extends GuiEventListener> m_6702_() {
        return Collections.unmodifiableList(children);
    }

    /** setInitialFocus: this listener gets typed characters first. */
    protected void m_264313_(GuiEventListener listener) {
        setFocused(listener);
    }

    /** render: draws every widget added. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : List.copyOf(renderables)) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** renderBackground: nothing to draw here. */
    public void m_280273_(GuiGraphics graphics) {
    }

    /** onClose: closes the screen. */
    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    public void onClose() {
        m_7379_();
    }

    /** hasShiftDown: the key state set with setShiftDown. */
    public static boolean m_96638_() {
        // This reads the flag set by setShiftDown, not the keyboard.
        return shiftDown;
    }

    public static boolean hasShiftDown() {
        return m_96638_();
    }

    /** Stand-in: holds or releases Shift. */
    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }

    /** Stand-in: draws the screen into a new GuiGraphics and returns it. */
    public GuiGraphics renderToGraphics() {
        GuiGraphics graphics = new GuiGraphics();
        m_88315_(graphics, -1, -1, 0.0F);
        return graphics;
    }

    /** Stand-in: the first widget whose label is the given text, or null. */
    public AbstractWidget findWidget(String label) {
        for (GuiEventListener child : children) {
            if (child instanceof AbstractWidget widget && widget.getMessage() != null
                    && widget.getMessage().getString().equals(label)) {
                return widget;
            }
        }
        return null;
    }

    /** Stand-in: the first child of the given type, or null. */
    public <T> T findChild(Class<T> type) {
        for (GuiEventListener child : children) {
            if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    /** Stand-in: every child of the given type, in order. */
    public <T> List<T> findChildren(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (GuiEventListener child : children) {
            if (type.isInstance(child)) found.add(type.cast(child));
        }
        return found;
    }

    /**
     * Stand-in: a left click through this screen in the middle of the widget with the given label;
     * false when there is none or it did not act (for example a button that is not active).
     */
    public boolean clickButton(String label) {
        AbstractWidget widget = findWidget(label);
        if (widget == null) return false;
        return m_6375_(widget.getX() + widget.getWidth() / 2.0, widget.getY() + widget.getHeight() / 2.0, 0);
    }

    /** Stand-in: types each character of the text into the focused child. */
    public void type(String text) {
        for (char c : text.toCharArray()) m_5534_(c, 0);
    }
}
