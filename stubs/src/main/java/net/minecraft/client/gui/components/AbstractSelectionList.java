// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

/**
 * A vertical list of rows between top and bottom, each itemHeight tall, scrolled by scrollAmount.
 * Row i starts at top + i * itemHeight - scrollAmount; a click goes to the row under the mouse.
 */
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractContainerEventHandler implements Renderable, NarratableEntry {
    protected final Minecraft minecraft;
    protected int width;
    protected int height;
    protected int y0;
    protected int y1;
    protected int x0;
    protected int x1;
    protected final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private E selected;
    private double scrollAmount;
    private boolean renderBackground = true;
    private boolean renderTopAndBottom = true;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        this.y0 = top;
        this.y1 = bottom;
        this.x0 = 0;
        this.x1 = width;
        this.itemHeight = itemHeight;
    }

    /** addEntry: appends and returns the new row's index. */
    protected int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    /** clearEntries: removes every row; the selection goes too. */
    protected void m_93516_() {
        entries.clear();
        selected = null;
    }

    /** getItemCount */
    protected int m_5773_() {
        return entries.size();
    }

    /** Stand-in: number of rows. */
    public int itemCount() {
        return m_5773_();
    }

    /** children: the rows, in order. */
    @Override
    public final List<E> m_6702_() {
        return Collections.unmodifiableList(entries);
    }

    /** Stand-in: row i. */
    public E getEntry(int index) {
        return entries.get(index);
    }

    /** getSelected (null when nothing is selected) */
    public E m_93511_() {
        return selected;
    }

    public E getSelected() {
        return m_93511_();
    }

    /** setSelected (null clears) */
    public void m_6987_(E entry) {
        this.selected = entry;
    }

    public void setSelected(E entry) {
        m_6987_(entry);
    }

    public double getScrollAmount() {
        return scrollAmount;
    }

    /** setScrollAmount, kept within 0..max scroll */
    public void m_93410_(double amount) {
        scrollAmount = Math.max(0, Math.min(amount, getMaxScroll()));
    }

    public int getMaxScroll() {
        // Minecraft also keeps a 4-pixel margin and adds any header height. Here only the rows
        // count.
        return Math.max(0, entries.size() * itemHeight - (y1 - y0));
    }

    /** setRenderBackground */
    public void m_93488_(boolean renderBackground) {
        this.renderBackground = renderBackground;
    }

    /** setRenderTopAndBottom */
    public void m_93496_(boolean renderTopAndBottom) {
        this.renderTopAndBottom = renderTopAndBottom;
    }

    public boolean isRenderBackground() {
        return renderBackground;
    }

    public boolean isRenderTopAndBottom() {
        return renderTopAndBottom;
    }

    public int getRowWidth() {
        return 220;
    }

    public int getRowLeft() {
        return x0 + (x1 - x0) / 2 - getRowWidth() / 2 + 2;
    }

    public int getRowTop(int index) {
        // There is no 4-pixel top padding or header offset here, unlike Minecraft.
        return y0 + index * itemHeight - (int) scrollAmount;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x0 && mouseX < x1 && mouseY >= y0 && mouseY < y1;
    }

    /** The row under the point, or null. */
    public E getEntryAtPosition(double mouseX, double mouseY) {
        // Only the list bounds are checked. Minecraft also needs the point to lie within the row
        // width.
        if (!isMouseOver(mouseX, mouseY)) return null;
        int offset = (int) (mouseY - y0 + scrollAmount);
        if (offset < 0) return null;
        int index = offset / itemHeight;
        return index < entries.size() ? entries.get(index) : null;
    }

    /** The click goes to the row under the mouse. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        E entry = getEntryAtPosition(mouseX, mouseY);
        if (entry != null && entry.m_6375_(mouseX, mouseY, button)) {
            setFocused(entry);
            return true;
        }
        return false;
    }

    /** Stand-in: scrolls row i into view and clicks it with the left button. */
    public boolean clickEntry(int index) {
        int top = getRowTop(index);
        if (top < y0 || top + itemHeight > y1) m_93410_(index * itemHeight);
        return m_6375_(getRowLeft() + 10, getRowTop(index) + itemHeight / 2.0, 0);
    }

    /** Draws the rows that lie between top and bottom. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The background and top-and-bottom flags are stored but never drawn here.
        E hovered = getEntryAtPosition(mouseX, mouseY);
        for (int i = 0; i < entries.size(); i++) {
            int top = getRowTop(i);
            if (top + itemHeight <= y0 || top >= y1) continue;
            E entry = entries.get(i);
            entry.m_6311_(graphics, i, top, getRowLeft(), getRowWidth(), itemHeight - 4, mouseX, mouseY, entry == hovered, partialTick);
        }
    }

    public abstract static class Entry<E extends AbstractSelectionList.Entry<E>> implements GuiEventListener {

        /** render(graphics, index, top, left, width, height, mouseX, mouseY, hovering, partialTick) */
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovering, float partialTick);
    }
}
