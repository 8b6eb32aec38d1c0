// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.item.enchantment;

/** An enchantment type, known by its vanilla name. */
public class Enchantment {
    private final String name;
    private final int maxLevel;

    public Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public String getDescriptionId() {
        return "enchantment.minecraft." + name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
