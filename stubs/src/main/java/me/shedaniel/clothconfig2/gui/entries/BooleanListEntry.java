// Stand-in for Cloth Config: a small working config screen builder.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** An on/off entry: its button shows Yes or No and a click flips the value. */
public class BooleanListEntry extends ValueListEntry<Boolean> {
    private final Button button;
    private boolean value;

    public BooleanListEntry(Component fieldName, boolean value, Boolean defaultValue, Component[] tooltip,
                            Consumer<Boolean> saveConsumer) {
        super(fieldName, defaultValue, tooltip, saveConsumer);
        this.button = Button.m_253074_(Component.literal(""), b -> toggle()).m_252987_(0, 0, 150, 20).m_253136_();
        setValue(value);
    }

    @Override
    protected AbstractWidget widget() {
        return button;
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public void setValue(Boolean value) {
        this.value = value;
        button.m_93666_(Component.literal(value ? "Yes" : "No"));
    }

    /** Flips the value, as a click on the button does. */
    public void toggle() {
        setValue(!value);
    }
}
