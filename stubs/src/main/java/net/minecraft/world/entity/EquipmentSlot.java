// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

/** The slots a living entity wears or holds items in. */
public enum EquipmentSlot {
    /**
     * Unlike vanilla, slots carry no name or filter flag.
     */
    MAINHAND(Type.HAND, 0),
    OFFHAND(Type.HAND, 1),
    FEET(Type.ARMOR, 0),
    LEGS(Type.ARMOR, 1),
    CHEST(Type.ARMOR, 2),
    HEAD(Type.ARMOR, 3);

    public enum Type { HAND, ARMOR }

    private final Type type;
    private final int index;

    EquipmentSlot(Type type, int index) {
        this.type = type;
        this.index = index;
    }

    public Type getType() { return type; }

    /** Index within its type: hands 0-1, armor 0 (feet) to 3 (head). */
    public int getIndex() { return index; }
}
