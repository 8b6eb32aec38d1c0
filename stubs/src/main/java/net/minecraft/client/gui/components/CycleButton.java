// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

/** A button that steps through a list of values on each click and reports the new value. */
public class CycleButton<T> extends AbstractWidget {
    private final Component label;
    private final List<T> values;
    private final Function<T, Component> valueText;
    private final OnValueChange<T> onValueChange;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component label, List<T> values, T value,
                        Function<T, Component> valueText, OnValueChange<T> onValueChange) {
        super(x, y, width, height, label);
        this.label = label;
        this.values = values;
        this.valueText = valueText;
        this.onValueChange = onValueChange;
        this.value = value;
        updateMessage();
    }

    /** onOffBuilder(initial): an ON/OFF button over true and false. */
    public static Builder<Boolean> m_168916_(boolean initial) {
        // These are literal ON and OFF texts here. Minecraft uses its translated option texts.
        return new Builder<>(List.of(Boolean.TRUE, Boolean.FALSE), initial,
                v -> Component.literal(v ? "ON" : "OFF"));
    }

    public static Builder<Boolean> onOffBuilder(boolean initial) {
        return m_168916_(initial);
    }

    /** getValue */
    public T m_168883_() {
        return value;
    }

    public T getValue() {
        return m_168883_();
    }

    /** Sets the value without calling the listener. */
    public void setValue(T value) {
        this.value = value;
        updateMessage();
    }

    /** A click moves to the next value and tells the listener. */
    @Override
    public void onClick(double mouseX, double mouseY) {
        // Shift is ignored here. Minecraft steps backward when Shift is held.
        int next = (values.indexOf(value) + 1) % values.size();
        setValue(values.get(next));
        onValueChange.onValueChange(this, value);
    }

    private void updateMessage() {
        Component shown = valueText.apply(value);
        String labelText = label == null ? "" : label.getString();
        m_93666_(labelText.isEmpty() ? shown : Component.literal(labelText + ": " + shown.getString()));
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final List<T> values;
        private final T initial;
        private final Function<T, Component> valueText;

        public Builder(List<T> values, T initial, Function<T, Component> valueText) {
            this.values = values;
            this.initial = initial;
            this.valueText = valueText;
        }

        /** create(x, y, width, height, label, onValueChange) */
        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, label, values, initial, valueText, onValueChange);
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) {
            return m_168936_(x, y, width, height, label, onValueChange);
        }
    }
}
