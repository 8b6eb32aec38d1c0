// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.nbt;

/**
 * An NBT value. Compounds and lists are Tag objects; the simple values inside them are kept as
 * plain Java values (Byte, Short, Integer, Long, Float, Double, String, int[]).
 */
public interface Tag {
    byte TAG_END = 0;
    byte TAG_BYTE = 1;
    byte TAG_SHORT = 2;
    byte TAG_INT = 3;
    byte TAG_LONG = 4;
    byte TAG_FLOAT = 5;
    byte TAG_DOUBLE = 6;
    /**
     * Minecraft also defines TAG_BYTE_ARRAY (7) and TAG_LONG_ARRAY (12); this stub has neither.
     */
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;
    byte TAG_INT_ARRAY = 11;
    int TAG_ANY_NUMERIC = 99;

    byte getId();

    Tag copy();

    /** The type id of a stored value. */
    static byte idOf(Object value) {
        if (value instanceof Tag tag) return tag.getId();
        if (value instanceof Byte) return TAG_BYTE;
        if (value instanceof Short) return TAG_SHORT;
        if (value instanceof Integer) return TAG_INT;
        if (value instanceof Long) return TAG_LONG;
        if (value instanceof Float) return TAG_FLOAT;
        if (value instanceof Double) return TAG_DOUBLE;
        if (value instanceof String) return TAG_STRING;
        if (value instanceof int[]) return TAG_INT_ARRAY;
        throw new IllegalArgumentException("Not an NBT value: " + value);
    }
}
