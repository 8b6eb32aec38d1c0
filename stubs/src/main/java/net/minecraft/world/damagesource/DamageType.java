// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.damagesource;

/** A kind of damage: its message id (used in death messages) and the exhaustion it causes. */
public record DamageType(String msgId, float exhaustion) {
}
