// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

/** An entity with an owner (a tamed animal). */
public interface OwnableEntity {
    UUID getOwnerUUID();

    Level level();

    /** The owner, when it is a player in this entity's level; else null. */
    default LivingEntity getOwner() {
        UUID id = getOwnerUUID();
        return id == null ? null : level().getPlayerByUUID(id);
    }

    default LivingEntity m_269323_() { return getOwner(); }
}
