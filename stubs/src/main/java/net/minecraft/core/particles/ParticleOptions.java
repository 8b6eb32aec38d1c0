// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.core.particles;

/** A particle kind with its options. */
public interface ParticleOptions {
}
