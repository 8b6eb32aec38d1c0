// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A recorded explosion: where, how big, whether it set fire. Blocks and entities are not touched. */
public class Explosion {
    private final Level level;
    @Nullable private final Entity source;
    @Nullable private final DamageSource damageSource;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean fire;
    /**
     * Keeps the level's interaction value as given, while Minecraft's Explosion stores a block
     * interaction mode worked out from it and the game rules.
     */
    private final Level.ExplosionInteraction interaction;

    public Explosion(Level level, @Nullable Entity source, @Nullable DamageSource damageSource,
                     double x, double y, double z, float radius, boolean fire,
                     Level.ExplosionInteraction interaction) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.interaction = interaction;
    }

    public Level getLevel() {
        return level;
    }

    @Nullable
    public Entity getExploder() {
        return source;
    }

    @Nullable
    public DamageSource getDamageSource() {
        return damageSource;
    }

    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getRadius() {
        return radius;
    }

    public boolean causesFire() {
        return fire;
    }

    public Level.ExplosionInteraction getInteraction() {
        return interaction;
    }

    @Override
    public String toString() {
        return "Explosion[" + x + ", " + y + ", " + z + " r=" + radius + " fire=" + fire + "]";
    }
}
