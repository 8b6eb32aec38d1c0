// Stand-in for Cloth Config: a small working config screen builder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.NumberFieldBuilder;

import net.minecraft.network.chat.Component;

/** Starts the builders for the standard entries. */
public class ConfigEntryBuilder {

    public static ConfigEntryBuilder create() {
        return new ConfigEntryBuilder();
    }

    public BooleanToggleBuilder startBooleanToggle(Component fieldName, boolean value) {
        return new BooleanToggleBuilder(fieldName, value);
    }

    /**
     * Cloth Config returns an IntFieldBuilder here; this stub returns a generic builder that
     * parses with Integer::valueOf.
     */
    public NumberFieldBuilder<Integer> startIntField(Component fieldName, int value) {
        return new NumberFieldBuilder<>(fieldName, value, Integer::valueOf);
    }

    public NumberFieldBuilder<Double> startDoubleField(Component fieldName, double value) {
        return new NumberFieldBuilder<>(fieldName, value, Double::valueOf);
    }
}
