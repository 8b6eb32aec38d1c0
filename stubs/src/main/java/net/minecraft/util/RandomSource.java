// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers (a seeded java.util.Random). */
public interface RandomSource {
    static RandomSource create() { return new Simple(new Random()); }
    static RandomSource create(long seed) { return new Simple(new Random(seed)); }
    static RandomSource m_216327_() { return create(); }

    int nextInt(int bound);
    float nextFloat();
    double nextDouble();
    boolean nextBoolean();

    default int m_188503_(int bound) { return nextInt(bound); }
    default float m_188501_() { return nextFloat(); }
    default double m_188500_() { return nextDouble(); }
    default boolean m_188499_() { return nextBoolean(); }

    /** The one implementation. */
    final class Simple implements RandomSource {
        private final Random random;

        Simple(Random random) { this.random = random; }

        @Override public int nextInt(int bound) { return random.nextInt(bound); }
        @Override public float nextFloat() { return random.nextFloat(); }
        @Override public double nextDouble() { return random.nextDouble(); }
        @Override public boolean nextBoolean() { return random.nextBoolean(); }
    }
}
