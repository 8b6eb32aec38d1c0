// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.core;

/** A registry of game objects; only its type is used (in registry keys). */
public interface Registry<T> {
}
