// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world;

/** Outcome of using an item or clicking a block. */
public enum InteractionResult {
    /**
     * Minecraft 1.20.1 also has CONSUME_PARTIAL, which this stub lacks.
     */
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
