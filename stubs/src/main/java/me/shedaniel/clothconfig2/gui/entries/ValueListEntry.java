// Stand-in for Cloth Config: a small working config screen builder.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

/**
 * An entry holding a value the user edits through one widget, with a default, a tooltip and a
 * save consumer that receives the value on Save.
 */
public abstract class ValueListEntry<T> extends AbstractConfigListEntry<T> {
    private final T defaultValue;
    private final Component[] tooltip;
    private final Consumer<T> saveConsumer;

    protected ValueListEntry(Component fieldName, T defaultValue, Component[] tooltip, Consumer<T> saveConsumer) {
        super(fieldName, false);
        this.defaultValue = defaultValue;
        this.tooltip = tooltip;
        this.saveConsumer = saveConsumer;
    }

    /** The widget the user edits. */
    protected abstract AbstractWidget widget();

    public abstract void setValue(T value);

    @Override
    public Optional<T> getDefaultValue() {
        return Optional.ofNullable(defaultValue);
    }

    /** Stand-in for the reset button: back to the default value, if there is one. */
    public void resetToDefault() {
        if (defaultValue != null) setValue(defaultValue);
    }

    public Optional<Component[]> getTooltip() {
        return tooltip.length == 0 ? Optional.empty() : Optional.of(tooltip);
    }

    /** Hands the current value to the save consumer. */
    @Override
    public void save() {
        if (saveConsumer != null) saveConsumer.accept(getValue());
    }

    @Override
    public List<AbstractWidget> m_6702_() {
        return List.of(widget());
    }

    @Override
    public List<? extends NarratableEntry> narratables() {
        return List.of(widget());
    }

    /** Label on the left, the widget on the right, then the error and (when hovered) the tooltip. */
    @Override
    public void render(GuiGraphics graphics, int index, int y, int x, int entryWidth, int entryHeight,
                       int mouseX, int mouseY, boolean hovered, float delta) {
        var font = Minecraft.m_91087_().f_91062_;
        AbstractWidget widget = widget();
        graphics.m_280430_(font, getFieldName(), x, y + 6, getError().isPresent() ? 0xFF5555 : 0xFFFFFF);
        widget.m_252865_(x + entryWidth - widget.getWidth());
        widget.m_253211_(y);
        widget.m_88315_(graphics, mouseX, mouseY, delta);
        getError().ifPresent(error -> graphics.m_280430_(font, error, x, y + entryHeight, 0xFF5555));
        if (hovered) {
            for (Component line : tooltip) graphics.m_280430_(font, line, mouseX, mouseY + 12, 0xFFFFFF);
        }
    }
}
