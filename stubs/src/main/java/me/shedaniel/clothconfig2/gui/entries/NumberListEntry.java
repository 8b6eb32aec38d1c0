// Stand-in for Cloth Config: a small working config screen builder.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * An int or double entry edited as text. Text that is not a number, or a number outside min..max,
 * is an error, and the screen will not save while any entry has one.
 */
public class NumberListEntry<T extends Number & Comparable<T>> extends ValueListEntry<T> {
    private final EditBox textField;
    private final Function<String, T> parser;
    private final T min;
    private final T max;

    public NumberListEntry(Component fieldName, T value, Function<String, T> parser, T min, T max, T defaultValue,
                           Component[] tooltip, Consumer<T> saveConsumer) {
        super(fieldName, defaultValue, tooltip, saveConsumer);
        this.parser = parser;
        this.min = min;
        this.max = max;
        this.textField = new EditBox(Minecraft.m_91087_().f_91062_, 0, 0, 150, 20, fieldName);
        textField.m_94199_(999);
        setValue(value);
    }

    @Override
    protected AbstractWidget widget() {
        return textField;
    }

    public EditBox getTextField() {
        return textField;
    }

    public String getText() {
        return textField.m_94155_();
    }

    /** Stand-in: replaces the typed text. */
    public void setText(String text) {
        textField.m_94144_(text);
    }

    @Override
    public void setValue(T value) {
        setText(String.valueOf(value));
    }

    /** The typed number, or null when the text is not a number. */
    @Override
    public T getValue() {
        try {
            return parser.apply(textField.m_94155_().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Optional<T> getMin() {
        return Optional.ofNullable(min);
    }

    public Optional<T> getMax() {
        return Optional.ofNullable(max);
    }

    @Override
    public Optional<Component> getError() {
        T value = getValue();
        if (value == null) {
            return Optional.of(Component.literal("Not a valid number: " + textField.m_94155_()));
        }
        if (min != null && value.compareTo(min) < 0) {
            return Optional.of(Component.literal("Value too small, minimum is " + min));
        }
        if (max != null && value.compareTo(max) > 0) {
            return Optional.of(Component.literal("Value too large, maximum is " + max));
        }
        return Optional.empty();
    }
}
