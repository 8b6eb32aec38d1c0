// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level;

/** Decides how an explosion damages blocks and entities; the stand-in keeps the default rules. */
public class ExplosionDamageCalculator {
}
