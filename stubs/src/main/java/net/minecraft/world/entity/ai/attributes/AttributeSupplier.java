// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes (with base values) an entity type starts with. */
public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = Map.copyOf(values);
    }

    public static Builder builder() { return new Builder(); }

    public boolean hasAttribute(Attribute attribute) { return values.containsKey(attribute); }

    /** The base value of the attribute; throws when the type does not have it. */
    public double getBaseValue(Attribute attribute) {
        Double value = values.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return value;
    }

    /** Fresh instances of every attribute, for a new entity. */
    public Map<Attribute, AttributeInstance> createInstances() {
        Map<Attribute, AttributeInstance> map = new LinkedHashMap<>();
        values.forEach((attribute, value) -> map.put(attribute, new AttributeInstance(attribute, value)));
        return map;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        /** Adds (or replaces) an attribute with the given base value. */
        public Builder add(Attribute attribute, double value) {
            // Minecraft throws once build() has run; this builder keeps accepting values.
            values.put(attribute, value);
            return this;
        }

        public Builder add(Attribute attribute) { return add(attribute, attribute.getDefaultValue()); }

        public Builder m_22268_(Attribute attribute, double value) { return add(attribute, value); }

        public AttributeSupplier build() { return new AttributeSupplier(values); }
    }
}
