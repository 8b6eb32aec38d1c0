// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level.border;

/** The world border: a fixed large square centred on 0,0. */
public class WorldBorder {
    public static final double MAX_SIZE = 5.9999968E7;

    /**
     * Fixed here, unlike Minecraft's border, which can move and resize.
     */
    private final double centerX = 0.0;
    private final double centerZ = 0.0;
    private final double size = MAX_SIZE;

    public double getMinX() {
        return centerX - size / 2.0;
    }

    public double m_61955_() {
        return getMinX();
    }

    public double getMinZ() {
        return centerZ - size / 2.0;
    }

    public double m_61956_() {
        return getMinZ();
    }

    public double getMaxX() {
        return centerX + size / 2.0;
    }

    public double m_61957_() {
        return getMaxX();
    }

    public double getMaxZ() {
        return centerZ + size / 2.0;
    }

    public double m_61958_() {
        return getMaxZ();
    }

    public double getSize() {
        return size;
    }
}
