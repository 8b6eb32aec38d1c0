/*
 * Static helpers that carry out the effects of each special moon on a server level. They read
 * their tuning values from the static RuntimeConfig groups and the active moon from MoonData. Most
 * methods act straight on the live level: weather, players, chat, particles, sound, explosions and
 * entity knockback. The kill path runs in order from handleKill to executeActions, then
 * rollChance, then executeAction, which hands the work to MobKillActionsHandler or
 * LastStandHandler. The roll methods take their randomness from the level's own RandomSource,
 * except debugRollMoonType, which takes a RandomSource as a parameter.
 */
package com.garmefen.moonborne.core.utils;

import com.garmefen.moonborne.config.DropData;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;
import com.garmefen.moonborne.config.runtime.RuntimeMobKillAction;
import com.garmefen.moonborne.core.LastStandHandler;
import com.garmefen.moonborne.core.MobKillActionsHandler;
import com.garmefen.moonborne.data.MoonData;
import com.garmefen.moonborne.enums.MobKillActions;
import com.garmefen.moonborne.enums.MoonType;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class MoonUtils {

    private static final Logger LOGGER = LogManager.getLogger("moonborne/MoonEvents");

    /**
     * Knocks every living entity near the player away from them, except the player and armor
     * stands. The search box is the player's bounding box grown by 8 blocks on each side, so
     * corner entities can be more than 8 blocks away.
     */
    public static void pushNearbyMobs(@NotNull ServerPlayer player) {
        ServerLevel serverLevel = player.m_284548_();

        List<LivingEntity> nearbyEntities = serverLevel.m_45976_(
                LivingEntity.class,
                player.m_20191_().m_82400_(8.0)
        );

        for (LivingEntity entity : nearbyEntities) {
            if (entity == player) continue;
            if (entity instanceof ArmorStand) continue;

            double distance = entity.m_20270_(player);
            // Unit vector pointing from the player to the entity, so the push always points away
            // from the player.
            Vec3 push = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_();

            // Horizontal strength falls off with distance and bottoms out at 1. At 2 blocks it is
            // 4 - 1 = 3, and from 6 blocks outward it is 1.
            double strength = Math.max(1.0, 4.0 - (distance / 2.0));

            // The vertical part is a fixed 1.0 lift, not scaled by distance. Any vertical gap is
            // ignored because only the x and z of the unit vector are used.
            entity.m_5997_(
                    push.f_82479_ * strength,
                    1.0,
                    push.f_82481_ * strength
            );
        }
    }

    /**
     * Sends the same system chat line to every player in this level only, not to other dimensions.
     */
    public static void sendMoonWarning(ServerLevel level, MoonType moon) {
        level.m_6907_().forEach(player ->
                player.m_213846_(getMoonWarningMessage(moon))
        );
    }

    /**
     * The moon's word is styled with getMoonColor, so the chat color matches the color used
     * elsewhere for that moon. NONE and any other value fall to the plain default sentence.
     */
    private static Component getMoonWarningMessage(MoonType moon) {
        return switch(moon) {
            case CRIMSON -> Component.m_237113_("As dawn breaks, the sky carries an ominous ")
                    .m_7220_(Component.m_237113_("Crimson")
                            .m_130944_(getMoonColor(moon), ChatFormatting.BOLD))
                    .m_7220_(Component.m_237113_(" tint.."));
            case COBALT -> Component.m_237113_("The sky looks ")
                    .m_7220_(Component.m_237113_("Bluer")
                            .m_130944_(getMoonColor(moon), ChatFormatting.BOLD))
                    .m_7220_(Component.m_237113_(" than usual today"));
            case PURPLE -> Component.m_237113_("An unnatural ")
                    .m_7220_(Component.m_237113_("Purple")
                            .m_130944_(getMoonColor(moon), ChatFormatting.BOLD))
                    .m_7220_(Component.m_237113_(" mist slowly approaches"));
            default -> Component.m_237113_("Something feels different about today...");
        };
    }

    /**
     * Emergency rescue for a player. It restores full health, fills food and saturation to 20,
     * grants four timed effects, plays feedback and then shoves nearby mobs away.
     */
    public static void activateLastStand(@NotNull ServerPlayer player) {
        ServerLevel level = player.m_284548_();

        player.m_21153_(player.m_21233_());

        player.m_36324_().m_38705_(20);
        player.m_36324_().m_38717_(20);

        // Each effect lasts 200 ticks, which is 10 seconds. Amplifiers are zero-based, so 1 is
        // level II and 2 is level III.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 2));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1));

        // Count 1 with zero spread and zero speed shows a single particle at the player's feet.
        level.m_8767_(
                ParticleTypes.f_123812_,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                1,
                0,
                0,
                0,
                0
        );

        // With a null player the sound is sent to everyone nearby, including this player.
        level.m_5594_(
                null,
                player.m_20183_(),
                SoundEvents.f_11913_,
                SoundSource.PLAYERS,
                1.0f,
                1.0f
        );

        // Runs last, after the player has been healed and buffed.
        pushNearbyMobs(player);
    }

    /**
     * Looks up the active moon itself rather than taking it as a parameter. It returns the
     * config's own list for that moon, and an immutable empty list when no special moon is active.
     */
    public static List<DropData> getMoonDrops(ServerLevel level) {
        return switch(MoonData.get(level).getActiveMoon()) {
            case CRIMSON -> RuntimeConfig.crimson.hordeDrops;
            case COBALT -> RuntimeConfig.cobalt.hordeDrops;
            case PURPLE -> RuntimeConfig.purple.hordeDrops;
            default -> List.of();
        };
    }

    /**
     * Punishments run before benefits, and both can fire on the same kill when both are enabled.
     * NONE matches no case, so nothing happens.
     */
    public static void handleKill(ServerPlayer player, RandomSource random, @NotNull MoonType activeMoon) {
        switch (activeMoon) {
            case CRIMSON:
                if (RuntimeConfig.mobKill.enableCrimsonPunishmentsOnKilling) {
                    executeActions(player, RuntimeConfig.mobKill.crimsonPunishments, random, activeMoon);
                }
                if (RuntimeConfig.mobKill.enableCrimsonBenefitsOnKilling) {
                    executeActions(player, RuntimeConfig.mobKill.crimsonBenefits, random, activeMoon);
                }
                break;
            case COBALT:
                if (RuntimeConfig.mobKill.enableCobaltPunishmentsOnKilling) {
                    executeActions(player, RuntimeConfig.mobKill.cobaltPunishments, random, activeMoon);
                }
                if (RuntimeConfig.mobKill.enableCobaltBenefitsOnKilling) {
                    executeActions(player, RuntimeConfig.mobKill.cobaltBenefits, random, activeMoon);
                }
                break;
            case PURPLE:
                if (RuntimeConfig.mobKill.enablePurplePunishmentsOnKilling) {
                    executeActions(player, RuntimeConfig.mobKill.purplePunishments, random, activeMoon);
                }
                if (RuntimeConfig.mobKill.enablePurpleBenefitsOnKilling) {
                    executeActions(player, RuntimeConfig.mobKill.purpleBenefits, random, activeMoon);
                }
                break;
        }
    }

    /**
     * Actions run in list order. Each enabled entry makes its own independent chance roll, so any
     * number of them, from none to all, can trigger on one kill.
     */
    private static void executeActions(ServerPlayer player, @NotNull List<RuntimeMobKillAction> actions, RandomSource random, MoonType activeMoon) {
        for (RuntimeMobKillAction actionData : actions) {
            if (!actionData.enabled) continue;

            if (!rollChance(actionData.chance, random)) continue;

            executeAction(player, actionData, activeMoon);
        }
    }

    /**
     * Chance is a percentage. nextDouble gives a value in [0, 1), which is scaled to [0, 100). A
     * chance of 25 passes when the scaled value is at most 25, about one roll in four. A chance of
     * 100 or more always passes.
     */
    private static boolean rollChance(double chance, @NotNull RandomSource random) {
        return random.m_188500_() * 100 <= chance;
    }

    private static void executeAction(ServerPlayer player, @NotNull RuntimeMobKillAction actionData, MoonType activeMoon) {
        MobKillActions action = actionData.action;
        double parameter = actionData.parameter;

        switch (action) {
            case DAMAGE -> MobKillActionsHandler.doDamage(player, parameter);
            // The cast truncates the fractional part, so a parameter of 2.9 becomes 2. The same
            // applies to GIVE_LEVELS.
            case IGNITE -> MobKillActionsHandler.doIgnite(player, (int) parameter);
            case SPAWN_PHANTOM -> MobKillActionsHandler.spawnPhantom(player, activeMoon);
            case SPAWN_CHARGED_CREEPER -> MobKillActionsHandler.spawnChargedCreeper(player);
            case HEAL -> MobKillActionsHandler.doHeal(player, parameter);
            case GIVE_LEVELS -> MobKillActionsHandler.doGiveLevels(player, (int) parameter);
            case SPAWN_GOLEM -> MobKillActionsHandler.spawnGolem(player, activeMoon);
            case EXTRA_HP -> MobKillActionsHandler.doExtraHp(player, parameter);
            case LAST_STAND -> LastStandHandler.enable(player, activeMoon);
        }
    }

    /**
     * Only acts when it is not already both raining and thundering. It then forces a storm with
     * zero clear time and a duration of 24000 ticks, one full in-game day.
     */
    public static void enforceMoonWeather(ServerLevel level, MoonType moon) {
        if (moon == MoonType.NONE) return;

        if (!level.m_46471_() || !level.m_46470_()) {
            level.m_8606_(0, 24000, true, true);
        }
    }

    /**
     * Only acts on the exact tick whose time equals startTime, so the caller must call it every
     * tick or it can miss that tick. The Long is unboxed for the comparison, so a null startTime
     * would throw.
     */
    public static void quitTorment(ServerLevel level, long currentTime, MoonType moonType, Long startTime) {
        if (currentTime != startTime) return;
        if (moonType == MoonType.NONE) return;

        // Zero durations with both flags false turn rain and thunder off straight away.
        if (level.m_46471_() || level.m_46470_()) {
            level.m_8606_(
                    0,
                    0,
                    false,
                    false
            );
        }
    }

    public static @NotNull @Contract(pure = true) String getMoonName(@NotNull MoonType moon) {
        return switch(moon) {
            case CRIMSON -> "Crimson";
            case COBALT -> "Cobalt";
            case PURPLE -> "Purple";
            default -> "";
        };
    }

    @Contract(pure = true)
    public static ChatFormatting getMoonColor(@NotNull MoonType moon) {
        return switch(moon) {
            case CRIMSON -> ChatFormatting.DARK_RED;
            case COBALT -> ChatFormatting.DARK_BLUE;
            case PURPLE -> ChatFormatting.DARK_PURPLE;
            default -> ChatFormatting.WHITE;
        };
    }

    /**
     * Explodes at the center of the block, since 0.5 is added to each axis. There is no source
     * entity, damage source or custom calculator. TNT interaction means blocks break the way they
     * do for TNT.
     */
    public static void explodeMoon(@NotNull ServerLevel level,
                                   @NotNull BlockPos pos,
                                   float radius,
                                   boolean causesFire) {

        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.5;
        double z = pos.m_123343_() + 0.5;

        level.m_254877_(
                null,
                null,
                null,
                x,
                y,
                z,
                radius,
                causesFire,
                Level.ExplosionInteraction.TNT
        );
    }

    /**
     * Damage and knockback fall off linearly from the block center out to radius. The cubic box
     * only narrows the search; the exact sphere check comes below.
     */
    public static void applyRadialDamage(@NotNull ServerLevel level,
                                         BlockPos center,
                                         double radius,
                                         float baseDamage) {

        Vec3 centerVec = Vec3.m_82512_(center);
        AABB box = new AABB(
                centerVec.f_82479_ - radius, centerVec.f_82480_ - radius, centerVec.f_82481_ - radius,
                centerVec.f_82479_ + radius, centerVec.f_82480_ + radius, centerVec.f_82481_ + radius
        );

        List<LivingEntity> entities = level.m_45976_(LivingEntity.class, box);

        for (LivingEntity entity : entities) {

            // Creative and spectator players are skipped entirely. Every other living entity,
            // including other players, is hit.
            if (entity instanceof Player player) {
                if (player.m_7500_() || player.m_5833_()) continue;
            }

            double distance = entity.m_20182_().m_82554_(centerVec);
            if (distance > radius) continue;

            // For example, radius 10, baseDamage 20 and distance 5 give a scale of 0.5. That means
            // 10 damage, 0.4 horizontal knockback and 0.2 upward.
            double scale = 1.0 - (distance / radius);
            if (scale <= 0) continue;

            float damage = (float) (baseDamage * scale);
            // Skips glancing hits. With baseDamage 20, anything past 9.75 blocks of a radius of 10
            // drops below 0.5 and is ignored.
            if (damage < 0.5F) continue;

            // The damage uses the level's explosion damage source with no causing entity.
            entity.m_6469_(level.m_269111_().m_269093_(null), damage);
            Vec3 knockback = entity.m_20182_().m_82546_(centerVec).m_82541_().m_82490_(0.8 * scale);
            entity.m_5997_(knockback.f_82479_, 0.4 * scale, knockback.f_82481_);
        }
    }

    /**
     * Returns a random number of seconds between the moon's configured bounds, with both ends
     * included. NONE gets a fixed 60.
     */
    public static int rollHordeInterval(ServerLevel level, @NotNull MoonType moonType) {
        int min, max;

        switch (moonType) {
            case CRIMSON -> {
                min = RuntimeConfig.crimson.minHordeIntervalSeconds;
                max = RuntimeConfig.crimson.maxHordeIntervalSeconds;
            }
            case COBALT -> {
                min = RuntimeConfig.cobalt.minHordeIntervalSeconds;
                max = RuntimeConfig.cobalt.maxHordeIntervalSeconds;
            }
            case PURPLE -> {
                min = RuntimeConfig.purple.minHordeIntervalSeconds;
                max = RuntimeConfig.purple.maxHordeIntervalSeconds;
            }
            default -> {
                return 60;
            }
        }

        // Bounds entered in reverse order are swapped rather than rejected.
        if (min > max) {
            int temp = min;
            min = max;
            max = temp;
        }

        if (min == max) return min;

        // nextInt(n) returns 0 to n - 1, so the +1 includes max. For example, min 30 and max 90
        // gives nextInt(61), which yields 30 to 90.
        return min + level.f_46441_.m_188503_(max - min + 1);
    }

    /**
     * Weighted choice among the three moons. It never returns NONE.
     */
    public static MoonType rollMoonType(@NotNull ServerLevel level) {
        double crimsonWeight = RuntimeConfig.general.crimsonMoonWeight;
        double cobaltWeight = RuntimeConfig.general.cobaltMoonWeight;
        double purpleWeight = RuntimeConfig.general.purpleMoonWeight;

        double totalWeight = crimsonWeight + cobaltWeight + purpleWeight;

        if (totalWeight <= 0) {
            LOGGER.warn("All moon weights are zero. Using default weights (50/30/20).");
            crimsonWeight = 50.0;
            cobaltWeight = 30.0;
            totalWeight = 100.0;
        }

        // For example, with weights 50/30/20 a draw of 0.6 gives 60. That is not below 50, so 50
        // is subtracted to leave 10, which is below 30, so the result is COBALT. A draw of 0.85
        // leaves 35 and falls through to PURPLE.
        double randomValue = level.f_46441_.m_188500_() * totalWeight;

        if (randomValue < crimsonWeight) {
            return MoonType.CRIMSON;
        }

        randomValue -= crimsonWeight;
        if (randomValue < cobaltWeight) {
            return MoonType.COBALT;
        }

        return MoonType.PURPLE;
    }

    public static double getExpMultiplierForMoon(@NotNull MoonType moonType) {
        return switch (moonType) {
            case CRIMSON -> RuntimeConfig.crimson.expMultiplier;
            case COBALT -> RuntimeConfig.cobalt.expMultiplier;
            case PURPLE -> RuntimeConfig.purple.expMultiplier;
            default -> 1.0;
        };
    }

    /**
     * Removes every loaded mob in this level whose persistent data has the MoonHorde flag set to
     * true. The search box spans the world border horizontally and the full build height
     * vertically.
     */
    public static void killBloodMoonMobs(@NotNull ServerLevel level) {
        AABB worldBounds = new AABB(
                level.m_6857_().m_61955_(),
                level.m_141937_(),
                level.m_6857_().m_61956_(),
                level.m_6857_().m_61957_(),
                level.m_151558_(),
                level.m_6857_().m_61958_()
        );

        List<Mob> mobs = level.m_45976_(Mob.class, worldBounds);

        for (Mob mob : mobs) {
            CompoundTag tag = mob.getPersistentData();
            if (tag.m_128471_("MoonHorde")) {
                // Discard removes the mob at once without a death, so it leaves no drops and no
                // death events.
                mob.m_146870_();
            }
        }
    }

    /**
     * The value comes from the moon's config section. No special moon means 0.
     */
    public static int getTotemFailChance(@NotNull MoonType moonType) {
        return switch(moonType) {
            case CRIMSON -> RuntimeConfig.crimson.totemFailChance;
            case COBALT -> RuntimeConfig.cobalt.totemFailChance;
            case PURPLE -> RuntimeConfig.purple.totemFailChance;
            default -> 0;
        };
    }

    /**
     * Uses the fixed interval when ranged mode is off, or when fixed mode is on. The fixed flag
     * wins if both are set.
     */
    public static int rollMoonInterval(ServerLevel level) {
        if (!RuntimeConfig.general.rangedDaysUntilSpecial || RuntimeConfig.general.fixedDaysUntilSpecial) {
            return RuntimeConfig.general.moonIntervalDays;
        }

        int min = RuntimeConfig.general.minMoonIntervalDays;
        int max = RuntimeConfig.general.maxMoonIntervalDays;

        // If the range is empty or reversed, min is used as is instead of swapping, unlike
        // rollHordeInterval.
        if (min >= max) {
            return min;
        }

        // Inclusive range: min 3 and max 7 gives nextInt(5), so 3 to 7 days.
        return min + level.f_46441_.m_188503_((max - min) + 1);
    }

    /**
     * Same weighted pick as rollMoonType, but it draws from the given RandomSource. When the
     * configured weights sum to zero or less it logs nothing and resets all three weights to
     * 50/30/20.
     */
    public static MoonType debugRollMoonType(@NotNull RandomSource random) {
        double crimsonWeight = RuntimeConfig.general.crimsonMoonWeight;
        double cobaltWeight = RuntimeConfig.general.cobaltMoonWeight;
        double purpleWeight = RuntimeConfig.general.purpleMoonWeight;

        double totalWeight = crimsonWeight + cobaltWeight + purpleWeight;

        if (totalWeight <= 0) {
            crimsonWeight = 50.0;
            cobaltWeight = 30.0;
            purpleWeight = 20.0;
            totalWeight = 100.0;
        }

        double randomValue = random.m_188500_() * totalWeight;

        if (randomValue < crimsonWeight) {
            return MoonType.CRIMSON;
        }

        randomValue -= crimsonWeight;
        if (randomValue < cobaltWeight) {
            return MoonType.COBALT;
        }

        return MoonType.PURPLE;
    }
}
