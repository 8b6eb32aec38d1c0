// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.core.particles;

/** The particle kinds the mod spawns. */
public class ParticleTypes {
    public static final SimpleParticleType SOUL = new SimpleParticleType("minecraft:soul");
    public static final SimpleParticleType POOF = new SimpleParticleType("minecraft:poof");
    public static final SimpleParticleType EXPLOSION_EMITTER = new SimpleParticleType("minecraft:explosion_emitter");
    public static final SimpleParticleType f_123746_ = SOUL;
    public static final SimpleParticleType f_123759_ = POOF;
    public static final SimpleParticleType f_123812_ = EXPLOSION_EMITTER;
}
