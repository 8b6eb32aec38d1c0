// Stand-in for Cloth Config: a small working config screen builder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.NumberListEntry;

import net.minecraft.network.chat.Component;

/** Builds an int or double entry typed as text, with optional min and max. */
public class NumberFieldBuilder<T extends Number & Comparable<T>> {
    private final Component fieldName;
    private final T value;
    private final Function<String, T> parser;
    private T defaultValue;
    private T min;
    private T max;
    private Component[] tooltip = new Component[0];
    private Consumer<T> saveConsumer;

    public NumberFieldBuilder(Component fieldName, T value, Function<String, T> parser) {
        this.fieldName = fieldName;
        this.value = value;
        this.parser = parser;
    }

    public NumberFieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public NumberFieldBuilder<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public NumberFieldBuilder<T> setMax(T max) {
        this.max = max;
        return this;
    }

    public NumberFieldBuilder<T> setTooltip(Component... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public NumberFieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Cloth Config makes IntListEntry or DoubleListEntry from separate builders; this stub makes
     * one generic NumberListEntry whose min and max checks use compareTo.
     */
    public NumberListEntry<T> build() {
        return new NumberListEntry<>(fieldName, value, parser, min, max, defaultValue, tooltip, saveConsumer);
    }
}
