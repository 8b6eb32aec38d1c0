// Stand-in for Cloth Config: a small working config screen builder.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

/**
 * One row of a config screen: a label plus the widgets in children(). Clicks on the row go to
 * the children; save() writes the row's value out.
 */
public abstract class AbstractConfigListEntry<T> extends AbstractContainerEventHandler {
    private final Component fieldName;
    private final boolean requiresRestart;

    public AbstractConfigListEntry(Component fieldName, boolean requiresRestart) {
        this.fieldName = fieldName;
        this.requiresRestart = requiresRestart;
    }

    public Component getFieldName() {
        return fieldName;
    }

    public boolean isRequiresRestart() {
        return requiresRestart;
    }

    public abstract T getValue();

    public abstract Optional<T> getDefaultValue();

    public abstract void save();

    /** Draws the row at (x, y), entryWidth wide; entries also place their widgets here. */
    public abstract void render(GuiGraphics graphics, int index, int y, int x, int entryWidth, int entryHeight,
                                int mouseX, int mouseY, boolean hovered, float delta);

    public abstract List<? extends NarratableEntry> narratables();

    /** Why the current value cannot be saved, if it cannot. */
    public Optional<Component> getError() {
        return Optional.empty();
    }

    /** Stand-in: a left click, through this row, in the middle of its first widget. */
    public boolean click() {
        for (GuiEventListener child : m_6702_()) {
            if (child instanceof AbstractWidget w) {
                return m_6375_(w.getX() + w.getWidth() / 2.0, w.getY() + w.getHeight() / 2.0, 0);
            }
        }
        return false;
    }
}
