// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.util;

/** Small maths helpers. */
public class Mth {
    public static int clamp(int value, int min, int max) { return value < min ? min : Math.min(value, max); }
    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
    public static int m_14045_(int value, int min, int max) { return clamp(value, min, max); }
    public static double m_14008_(double value, double min, double max) { return clamp(value, min, max); }
}
