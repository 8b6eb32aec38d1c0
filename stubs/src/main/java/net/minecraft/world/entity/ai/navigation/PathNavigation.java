// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Moves a mob straight towards a point or an entity, each tick by its MOVEMENT_SPEED attribute
 * times the speed modifier (in blocks), until it arrives. No path finding, no obstacles.
 */
public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Vec3 destination;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.destination = new Vec3(x, y, z);
        this.targetEntity = null;
        this.speedModifier = speedModifier;
        // Always true here; Minecraft returns false when no path to the point can be built.
        return true;
    }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        return moveTo(x, y, z, speedModifier);
    }

    /** Follows the entity (its position each tick). */
    public boolean moveTo(Entity entity, double speedModifier) {
        this.targetEntity = entity;
        this.destination = entity.position();
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean m_5624_(Entity entity, double speedModifier) { return moveTo(entity, speedModifier); }

    public void stop() {
        destination = null;
        targetEntity = null;
    }

    public void m_26573_() { stop(); }

    public boolean isDone() { return destination == null; }

    public boolean isInProgress() { return !isDone(); }

    /** Stand-in: where the mob is walking to, or null. */
    public Vec3 getDestination() { return destination; }

    public double getSpeedModifier() { return speedModifier; }

    public void tick() {
        if (destination == null) return;
        if (targetEntity != null) {
            if (targetEntity.isRemoved()) {
                stop();
                return;
            }
            destination = targetEntity.position();
        }
        Vec3 from = mob.position();
        Vec3 delta = destination.subtract(from);
        double distance = delta.length();
        double step = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
        if (targetEntity != null && distance <= step) {
            return;
        }
        if (distance <= step || distance < 1.0E-4D) {
            mob.setPos(destination.x, destination.y, destination.z);
            stop();
            return;
        }
        Vec3 next = from.add(delta.scale(step / distance));
        mob.setPos(next.x, next.y, next.z);
        mob.setYRot((float) (Math.toDegrees(Math.atan2(-delta.x, delta.z))));
    }
}
