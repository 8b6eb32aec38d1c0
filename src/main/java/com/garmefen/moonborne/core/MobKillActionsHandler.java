package com.garmefen.moonborne.core;

import com.garmefen.moonborne.enums.MoonType;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class MobKillActionsHandler {
    /**
     * Fixed id so the bonus can be found and replaced on later calls instead of stacking as
     * separate modifiers.
     */
    private static final UUID EXTRA_HEALTH_UUID = UUID.fromString("a4c3e8f5-6d77-4c89-9d45-7b6c1f2a8e90");

    // ----------------------------------------------------------
    // Damage
    // ----------------------------------------------------------
    /**
     * Deals damage to the player.
     * The damage is applied immediately.
     *
     * @param player The player affected.
     */
    public static void doDamage(@NotNull ServerPlayer player, double hearts) {
        // Clamp between 0.5 and 2.5 hearts (1 to 5 health)
        hearts = Mth.m_14008_(hearts, 0.5, 2.5);

        // One heart is two health points, so 2.5 hearts gives 5.0 damage.
        float damage = (float) (hearts * 2.0);
        // Bypasses no Last Stand logic here; a fatal amount is left to the death handling
        // elsewhere.
        player.m_6469_(player.m_269291_().m_269425_(), damage);
    }

    // ----------------------------------------------------------
    // Ignite
    // ----------------------------------------------------------
    /**
     * Ignites the player for a short duration.
     * The player will burn until the fire effect expires.
     *
     * @param player The player affected.
     */
    public static void doIgnite(@NotNull ServerPlayer player, int seconds) {
        // Clamp between 1 and 30 seconds
        seconds = Mth.m_14045_(seconds, 1, 30);
        player.m_20254_(seconds);
    }

    // ----------------------------------------------------------
    // Heal Effects
    // ----------------------------------------------------------
    /**
     * Gives the player instant health.
     * This effect regenerates the player immediately.
     *
     * @param player The player affected.
     */
    public static void doHeal(@NotNull ServerPlayer player, double hearts) {
        // Clamp between 0.5 and 10 hearts (1 to 20 health)
        hearts = Mth.m_14008_(hearts, 0.5, 10D);

        // Example: 3 hearts heals 6 health, never above the player's max.
        float healAmount = (float) (hearts * 2.0);
        player.m_5634_(healAmount);
    }

    // ----------------------------------------------------------
    // Extra HP/Absorption
    // ----------------------------------------------------------
    /**
     * Gives the player extra maximum health, capped at a total bonus of 10.0.
     * The player is then healed to the new maximum health.
     *
     * @param player The player receiving the bonus.
     * @param hearts The bonus to add.
     */
    public static void doExtraHp(@NotNull ServerPlayer player, double hearts) {
        // Clamp between 0.5 and 10
        hearts = Mth.m_14008_(hearts, 0.5, 10.0);

        AttributeInstance attribute = player.m_21051_(Attributes.f_22276_); // MAX_HEALTH
        if (attribute == null) return;

        // The existing bonus is read and removed first because a modifier with the same id cannot
        // be added twice.
        AttributeModifier oldModifier =
                attribute.m_22111_(EXTRA_HEALTH_UUID);

        double currentExtraHp = 0.0;
        if (oldModifier != null) {
            currentExtraHp = oldModifier.m_22218_();
            attribute.m_22120_(EXTRA_HEALTH_UUID);
        }

        // The total bonus is capped at 10 health, which is 5 hearts, even though the input is
        // clamped in hearts up to 10.
        double newAmount = Math.min(currentExtraHp + hearts, 10.0);

        // The value goes in as health points, not hearts: 2 "hearts" adds 2.0 max health.
        AttributeModifier modifier = new AttributeModifier(
                EXTRA_HEALTH_UUID,
                "Blood Moon Extra Hearts",
                newAmount,
                AttributeModifier.Operation.ADDITION
        );

        attribute.m_22125_(modifier);

        // Heal player to full with new HP
        player.m_21153_(player.m_21233_());
    }

    /**
     * Example: 12 hearts gives (12 / 4) - 1 = 2; under 8 hearts gives 0.
     */
    private static int getAbsorptionLevel(double hearts) {
        return Math.max(0, ((int) hearts / 4) - 1);
    }

    // ----------------------------------------------------------
    // XP Levels
    // ----------------------------------------------------------
    /**
     * Gives the player experience levels.
     * This instantly grants the specified number of XP levels.
     *
     * @param player The player gaining XP.
     * @param levels Number of XP levels to grant (1-100).
     */
    public static void doGiveLevels(@NotNull ServerPlayer player, int levels) {
        // Clamp between 1 and 100 levels
        levels = Mth.m_14045_(levels, 1, 100);
        player.m_6749_(levels);
    }

    // ----------------------------------------------------------
    // Spawn Summons
    // ----------------------------------------------------------
    /**
     * Spawns a vanilla Phantom at 15 blocks height above the player.
     * The Phantom is scaled according to the active moon type:
     * CRIMSON: +5% HP, COBALT: +15% HP/DMG, PURPLE: +25% HP/+20% DMG + Speed II.
     *
     * @param player The player to spawn near.
     * @param moonType The type of moon event.
     */
    public static void spawnPhantom(@NotNull ServerPlayer player, MoonType moonType) {
        ServerLevel level = player.m_284548_();

        Phantom phantom = EntityType.f_20509_.m_20615_(level);
        if (phantom == null) return;

        // Spawn at 15 blocks height above player
        phantom.m_6027_(
                player.m_20185_(),
                player.m_20186_() + 15.0,
                player.m_20189_()
        );

        applyPhantomStats(phantom, moonType);
        level.m_7967_(phantom);
    }


    /**
     * Spawns a charged Creeper in the direction the player is looking.
     * The creeper is charged, has Speed II, and spawns 12 blocks
     * in front of the player.
     *
     * @param player The player the charged creeper will spawn in front of.
     */
    public static void spawnChargedCreeper(@NotNull ServerPlayer player) {
        ServerLevel level = player.m_284548_();

        Creeper creeper = EntityType.f_20558_.m_20615_(level);
        if (creeper == null) return;

        // Direction player is looking
        Vec3 direction = player.m_20154_().m_82541_(); // length 1.0

        // Spawn distance in front of player
        double distance = 12.0;

        Vec3 spawnPos =
                player.m_20182_().m_82549_(
                        direction.m_82490_(distance)
                );

        // Faces the player's yaw with zero pitch; the spot may be inside blocks since no space
        // check is made.
        creeper.m_7678_(
                spawnPos.f_82479_,
                spawnPos.f_82480_,
                spawnPos.f_82481_,
                player.m_146908_(),
                0.0F
        );

        // Make it charged
        CompoundTag tag = new CompoundTag();
        // The creeper's data is saved to a tag, edited, and loaded back, so its powered flag is
        // set through the entity's own load path.
        creeper.m_20240_(tag);
        tag.m_128379_("powered", true);
        creeper.m_20258_(tag);

        // Integer.MAX_VALUE ticks keeps the effect for the mob's life; amplifier 1 is Speed II.
        creeper.m_7292_(new MobEffectInstance(MobEffects.f_19596_, // SPEED
                Integer.MAX_VALUE, // Duration: effectively permanent
                1 // Amplifier: 1 = Speed II
                ));

        level.m_7967_(creeper);
    }


    /**
     * Applies enhanced stats to a phantom based on the moon type.
     * - CRIMSON: +5% HP
     * - COBALT: +15% HP, +15% DMG
     * - PURPLE: +25% HP, +20% DMG, Speed II
     * @param phantom The phantom to enhance.
     * @param moonType The type of moon event.
     */
    private static void applyPhantomStats(Phantom phantom, @NotNull MoonType moonType) {
        // Any other moon, including NONE, leaves the phantom at base stats.
        switch (moonType) {
            case CRIMSON: {
                increaseHealth(phantom, 5);
                break;
            }

            case COBALT: {
                increaseHealth(phantom, 15);
                increaseDamage(phantom, 15);
                break;
            }

            case PURPLE: {
                increaseHealth(phantom, 25);
                increaseDamage(phantom, 20);

                // Speed II
                phantom.m_7292_(
                        new MobEffectInstance(
                                MobEffects.f_19596_,
                                Integer.MAX_VALUE,
                                1
                        )
                );
                break;
            }
        }
    }

    /**
     * Increases an entity's maximum health by a percentage using an attribute modifier.
     * @param entity The entity to modify.
     * @param percentage The percentage increase (e.g., 5 for 5%).
     */
    private static void increaseHealth(@NotNull LivingEntity entity, double percentage) {
        AttributeInstance attribute = entity.m_21051_(Attributes.f_22276_); // MAX_HEALTH
        if (attribute == null) return;

        // A percent of the base value added as a flat amount: 20 base at 25% adds 5. A random id
        // lets the bonuses stack.
        attribute.m_22125_(new AttributeModifier(
                UUID.randomUUID(),
                "Blood Moon Health Bonus",
                attribute.m_22115_() * (percentage / 100.0),
                AttributeModifier.Operation.ADDITION
        ));

        // Heals to the new max so the bonus applies at once rather than leaving the mob partly
        // hurt.
        entity.m_21153_(entity.m_21233_());
    }

    /**
     * Increases an entity's attack damage by a percentage using an attribute modifier.
     * @param entity The entity to modify.
     * @param percentage The percentage increase (e.g., 15 for 15%).
     */
    private static void increaseDamage(@NotNull LivingEntity entity, double percentage) {
        AttributeInstance attribute = entity.m_21051_(Attributes.f_22281_); // ATTACK_DAMAGE
        if (attribute == null) return;

        // Health is not touched; only the damage bonus is added, from the base value.
        attribute.m_22125_(new AttributeModifier(
                UUID.randomUUID(),
                "Blood Moon Damage Bonus",
                attribute.m_22115_() * (percentage / 100.0),
                AttributeModifier.Operation.ADDITION
        ));
    }

    /**
     * Spawns a Moon Golem in front of the player.
     * The Moon Golem has custom stats based on the moon type, targets monsters
     * and is tagged with the "moon_golem" persistent flag.
     *
     * @param player The player who summons the golem.
     * @param moonType The type of moon event (determines stats).
     */
    public static void spawnGolem(@NotNull ServerPlayer player, MoonType moonType) {
        ServerLevel level = player.m_284548_();

        IronGolem golem = EntityType.f_20460_.m_20615_(level);
        if (golem == null) return;

        Vec3 direction = player.m_20154_().m_82541_();
        Vec3 spawnPos = player.m_20182_().m_82549_(direction.m_82490_(5));

        golem.m_7678_(
                spawnPos.f_82479_,
                spawnPos.f_82480_,
                spawnPos.f_82481_,
                player.m_146908_(),
                0
        );

        // Stats go on before spawning so the golem enters the world at full boosted health.
        applyGolemStats(golem, moonType);

        // Mark as player-created
        golem.m_28887_(true);
        // Priority 1 makes it seek any monster, not only those that attack it.
        golem.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(golem, Monster.class, true));

        golem.getPersistentData().m_128379_("moon_golem", true);

        level.m_7967_(golem);
    }

    /**
     * Applies moon-specific stats to the Moon Golem.
     */
    private static void applyGolemStats(IronGolem golem, @NotNull MoonType moonType) {
        // Moons not listed, including NONE, leave the golem at base stats.
        switch (moonType) {

            case CRIMSON -> { // Crimson
                increaseHealth(golem, 50); // +50% HP
                addSpeed(golem, 2); // Speed II
                increaseDamage(golem, 25);
            }

            case COBALT -> { // Cobalt
                increaseHealth(golem, 100); // +100% HP
                increaseDamage(golem, 50); // +50% Damage
                addSpeed(golem, 3);
            }

            case PURPLE -> { // Purple
                increaseHealth(golem, 125);
                increaseDamage(golem, 80);
                addSpeed(golem, 6);
            }
        }
    }

    /**
     * Adds a Speed effect of the given level (1 = Speed I) to an entity.
     */
    private static void addSpeed(@NotNull LivingEntity entity, int amplifier) {
        // Takes the visible level, so 6 becomes amplifier 5; 0 or less gives an amplifier below
        // zero.
        entity.m_7292_(new MobEffectInstance(
                MobEffects.f_19596_,
                Integer.MAX_VALUE,
                amplifier - 1
        ));
    }
}
