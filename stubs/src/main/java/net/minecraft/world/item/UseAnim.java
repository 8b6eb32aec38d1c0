// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.item;

/** The animation shown while an item is being used. */
public enum UseAnim {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW,
    /**
     * Minecraft's enum has more values, such as CROSSBOW and SPYGLASS.
     */
    SPEAR
}
