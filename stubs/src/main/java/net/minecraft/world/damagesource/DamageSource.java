// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** One occurrence of damage: its type, the entity that dealt it directly and the one responsible. */
public class DamageSource {
    private final ResourceKey<DamageType> typeKey;
    private final DamageType type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> typeKey, Entity directEntity, Entity causingEntity) {
        this.typeKey = typeKey;
        // Uses the key's path as message id and 0.1 exhaustion; Minecraft reads both from
        // registered types.
        this.type = new DamageType(typeKey.location().getPath(), 0.1F);
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(ResourceKey<DamageType> typeKey, Entity entity) {
        this(typeKey, entity, entity);
    }

    public DamageSource(ResourceKey<DamageType> typeKey) {
        this(typeKey, null, null);
    }

    public boolean is(ResourceKey<DamageType> key) { return typeKey.equals(key); }

    public boolean m_276093_(ResourceKey<DamageType> key) { return is(key); }

    /** The entity responsible (attacker, owner of a projectile...), or null. */
    public Entity getEntity() { return causingEntity; }

    public Entity m_7639_() { return getEntity(); }

    /** The entity that dealt the damage directly (the arrow, the mob...), or null. */
    public Entity getDirectEntity() { return directEntity; }

    public DamageType type() { return type; }

    public ResourceKey<DamageType> typeKey() { return typeKey; }

    public String getMsgId() { return type.msgId(); }

    @Override
    public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
