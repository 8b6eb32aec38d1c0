// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;

/** Factory of damage sources (a level has one: Level.damageSources()). */
public class DamageSources {
    public DamageSources() {
    }

    public DamageSource source(ResourceKey<DamageType> key) { return new DamageSource(key); }

    public DamageSource generic() { return source(DamageTypes.GENERIC); }

    public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL); }

    public DamageSource fellOutOfWorld() { return source(DamageTypes.FELL_OUT_OF_WORLD); }

    public DamageSource magic() { return source(DamageTypes.MAGIC); }

    public DamageSource m_269425_() { return magic(); }

    public DamageSource wither() { return source(DamageTypes.WITHER); }

    public DamageSource onFire() { return source(DamageTypes.ON_FIRE); }

    public DamageSource lightningBolt() { return source(DamageTypes.LIGHTNING_BOLT); }

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob); }

    public DamageSource playerAttack(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player); }

    /** Explosion damage; with no explosion (null) a plain minecraft:explosion with no attacker. */
    public DamageSource explosion(Explosion explosion) {
        // The explosion argument is ignored, unlike Minecraft, which takes the direct and causing
        // entities from it.
        return explosion(null, null);
    }

    public DamageSource m_269093_(Explosion explosion) { return explosion(explosion); }

    /** Explosion damage caused by an entity (a player's explosion when the cause is a player). */
    public DamageSource explosion(Entity direct, Entity causing) {
        return new DamageSource(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION,
                direct, causing);
    }
}
