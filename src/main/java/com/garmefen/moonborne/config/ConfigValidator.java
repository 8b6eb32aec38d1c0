package com.garmefen.moonborne.config;

/**
 * Range checks used when the runtime config is built from the file values.
 */
public class ConfigValidator {

    /**
     * Returns value limited to min..max; for example, clamp(150, 0, 100) gives 100.
     */
    public static int clamp(int value, int min, int max) {
        // If min is greater than max, the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    public static double clamp(double value, double min, double max) {
        // A NaN value comes back as NaN.
        return Math.max(min, Math.min(max, value));
    }
}
