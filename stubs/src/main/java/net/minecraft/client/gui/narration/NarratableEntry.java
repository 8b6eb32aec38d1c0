// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.gui.narration;

/** Marks something a screen reader could read out; no narration here. */
public interface NarratableEntry {
}
