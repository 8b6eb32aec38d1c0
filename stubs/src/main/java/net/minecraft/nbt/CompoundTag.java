// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** A map of named NBT values. Getters return 0, false, "" or an empty tag when a key is absent. */
public class CompoundTag implements Tag {
    /**
     * Unlike the game's class, whose entries are all Tag objects, this map holds plain Java values
     * (Integer, String, int[] and so on) beside tags; getValue and putValue exist only in this
     * stub.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getId() { return TAG_COMPOUND; }

    public Set<String> getAllKeys() { return values.keySet(); }

    /** The stored value (a Tag or a plain Java value), or null. */
    public Object getValue(String key) { return values.get(key); }

    /** Stores a plain value (Byte, Short, Integer, Long, Float, Double, String, int[]) or a Tag. */
    public void putValue(String key, Object value) {
        Tag.idOf(value);
        values.put(key, value);
    }

    public Tag put(String key, Tag tag) {
        Object old = values.put(key, tag);
        // A replaced plain value, such as one from putInt, gives null here, while the game returns
        // every previous entry, since each is a Tag there.
        return old instanceof Tag t ? t : null;
    }

    public void putByte(String key, byte value) { values.put(key, value); }
    public void putShort(String key, short value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }
    public void putIntArray(String key, int[] value) { values.put(key, value); }

    public void putUUID(String key, UUID id) {
        long most = id.getMostSignificantBits();
        long least = id.getLeastSignificantBits();
        putIntArray(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }

    public byte getByte(String key) { return number(key).byteValue(); }
    public short getShort(String key) { return number(key).shortValue(); }
    public int getInt(String key) { return number(key).intValue(); }
    public long getLong(String key) { return number(key).longValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public int[] getIntArray(String key) { return values.get(key) instanceof int[] a ? a : new int[0]; }

    public boolean hasUUID(String key) { return getIntArray(key).length == 4; }

    public UUID getUUID(String key) {
        int[] a = getIntArray(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** The list under key if its elements have the given type id (an empty list otherwise). */
    public ListTag getList(String key, int type) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == type)) return list;
        return new ListTag();
    }

    public boolean contains(String key) { return values.containsKey(key); }

    /** True if key holds the given type id; 99 matches any number. */
    public boolean contains(String key, int type) {
        if (!values.containsKey(key)) return false;
        byte id = Tag.idOf(values.get(key));
        return id == type || type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE;
    }

    public void remove(String key) { values.remove(key); }

    public Tag m_128365_(String key, Tag tag) { return put(key, tag); }
    public void m_128405_(String key, int value) { putInt(key, value); }
    public void m_128356_(String key, long value) { putLong(key, value); }
    public void m_128359_(String key, String value) { putString(key, value); }
    public void m_128379_(String key, boolean value) { putBoolean(key, value); }
    public void m_128362_(String key, UUID id) { putUUID(key, id); }
    public int m_128451_(String key) { return getInt(key); }
    public long m_128454_(String key) { return getLong(key); }
    public String m_128461_(String key) { return getString(key); }
    public boolean m_128471_(String key) { return getBoolean(key); }
    public boolean m_128403_(String key) { return hasUUID(key); }
    public UUID m_128342_(String key) { return getUUID(key); }
    public ListTag m_128437_(String key, int type) { return getList(key, type); }
    public boolean m_128441_(String key) { return contains(key); }
    public boolean m_128425_(String key, int type) { return contains(key, type); }
    public void m_128473_(String key) { remove(key); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key,
                value instanceof Tag t ? t.copy() : value instanceof int[] a ? a.clone() : value));
        return copy;
    }

    /**
     * Prints JSON here; the game's CompoundTag prints SNBT text.
     */
    @Override
    public String toString() { return NbtIo.toJson(this).toString(); }
}
