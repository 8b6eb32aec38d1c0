// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** One attribute of one entity: a base value plus modifiers. */
public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Attribute getAttribute() { return attribute; }

    public double getBaseValue() { return baseValue; }

    public void setBaseValue(double value) { this.baseValue = value; }

    public AttributeModifier getModifier(UUID id) { return modifiers.get(id); }

    public boolean hasModifier(AttributeModifier modifier) { return modifiers.containsKey(modifier.getId()); }

    public Collection<AttributeModifier> getModifiers() { return List.copyOf(modifiers.values()); }

    /** Adds a modifier that is not saved; throws if one with the same UUID is applied. */
    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.getId())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.getId(), modifier);
    }

    /** Adds a modifier (saved with the entity in Minecraft; the same as transient here). */
    public void addPermanentModifier(AttributeModifier modifier) {
        addTransientModifier(modifier);
    }

    public void removeModifier(UUID id) {
        modifiers.remove(id);
    }

    public void removeModifier(AttributeModifier modifier) { removeModifier(modifier.getId()); }

    public void removeModifiers() {
        modifiers.clear();
    }

    /** Base plus additions, then MULTIPLY_BASE, then MULTIPLY_TOTAL; clamped into the attribute's range. */
    public double getValue() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.ADDITION) base += m.getAmount();
        }
        double value = base;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.getAmount();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0D + m.getAmount();
        }
        return attribute.sanitizeValue(value);
    }

    public void m_22100_(double value) { setBaseValue(value); }
    public AttributeModifier m_22111_(UUID id) { return getModifier(id); }
    public double m_22115_() { return getBaseValue(); }
    public void m_22120_(UUID id) { removeModifier(id); }
    public void m_22125_(AttributeModifier modifier) { addPermanentModifier(modifier); }
}
