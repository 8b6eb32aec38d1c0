/*
 * Spawns a hostile horde around a target player for the active moon type, reading limits,
 * templates and multipliers from that moon's runtime config. triggerHorde picks a random point
 * near the player and strikes lightning there, then repeatedly draws random templates until the
 * rolled mob count is reached or the attempts run out. Each template builds mobs through
 * createHordeMob. That method places the mob, initializes it and adds effects. It then writes the
 * horde flag and any player debuffs into the mob's persistent data and scales its equipment and
 * attributes. Mobs are added to the level only after all of this is done.
 */
package com.garmefen.moonborne.core.engine;

import com.garmefen.moonborne.config.EffectData;
import com.garmefen.moonborne.config.HordeTemplate;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;
import com.garmefen.moonborne.config.runtime.RuntimeMoonConfig;
import com.garmefen.moonborne.context.MoonContext;
import com.garmefen.moonborne.enums.MoonType;
import com.garmefen.moonborne.helper.MobEquipmentHelper;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HordeEngine {

    private static final Logger LOGGER = LogManager.getLogger("MoonBorne");

    public static final String TAG_HORDE   = "MoonHorde";
    public static final String TAG_DEBUFFS = "MoonDebuffs";

    /**
     * In single-mob mode the lightning is skipped and exactly one mob is requested. The config
     * lookup throws for a NONE moon, so a moon type other than NONE is required.
     */
    public static void triggerHorde(MoonContext ctx) {
        ServerLevel  level  = ctx.level();
        ServerPlayer player = ctx.target();

        // The bolt point is used only for the lightning; each mob gets its own position in
        // createHordeMob.
        double ox = player.m_20185_() + level.f_46441_.m_188500_() * 6.0 - 3.0;
        double oz = player.m_20189_() + level.f_46441_.m_188500_() * 6.0 - 3.0;
        double sy = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(ox), (int) Math.floor(oz));

        if (!ctx.limitToSingleMob()) {
            LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
            if (bolt != null) { bolt.m_6027_(ox, sy, oz); bolt.m_20874_(true); level.m_7967_(bolt); }
        }

        RuntimeMoonConfig cfg = getMoonConfig(ctx.moonType());
        int min        = cfg.minHordeMobs;
        int max        = cfg.maxHordeMobs;
        // With min 4 and max 8 the random roll is bounded by 5, so target lands in 4..8. When max
        // is not above min, target is just min, so min 6 with max 3 gives 6.
        int target     = ctx.limitToSingleMob() ? 1 : min + (max > min ? level.f_46441_.m_188503_(max - min + 1) : 0);
        List<HordeTemplate> templates = cfg.hordeTemplates;
        if (templates.isEmpty()) { LOGGER.warn("Cannot spawn horde: no templates configured for {}", ctx.moonType()); return; }
        int spawned  = 0;
        int attempts = 0;
        // A template can yield zero mobs, for example when its entity is not a Mob, so attempts
        // are capped at five per requested mob. A target of 0 skips the loop and logs nothing.
        int maxAttempts = target * 5;
        while (spawned < target && attempts < maxAttempts) {
            attempts++;
            HordeTemplate template = templates.get(level.f_46441_.m_188503_(templates.size()));
            // Passing the remaining count keeps each template from pushing spawned past target.
            spawned += spawnFromHordeTemplate(ctx, template, target - spawned);
        }

        if (spawned < target) {
            LOGGER.warn("Horde finished with {} spawned out of {} requested mobs. Attempts: {}",
                    spawned, target, attempts);
        }
    }

    /**
     * Returns how many mobs were actually added, which can be fewer than rolled when creation
     * returns null.
     */
    public static int spawnFromHordeTemplate(MoonContext ctx, HordeTemplate t, int remaining) {
        ServerLevel level = ctx.level();
        // Capping the template's roll at remaining means rolled never exceeds what the horde still
        // needs.
        int rolled = ctx.limitToSingleMob() ? 1 : Math.min(t.rollCount(level.f_46441_), remaining);
        int created = 0;
        for (int i = 0; i < rolled; i++) {
            Mob mob = createHordeMob(ctx, t);
            if (mob != null) { level.m_7967_(mob); created++; }
        }
        return created;
    }

    /**
     * Returns null when the template's entity type does not produce a Mob; otherwise the mob is
     * fully configured but not yet added to the level.
     */
    private static Mob createHordeMob(MoonContext ctx, HordeTemplate t) {
        ServerLevel  level  = ctx.level();
        ServerPlayer player = ctx.target();
        Entity entity = t.getEntityType().m_20615_(level);
        if (!(entity instanceof Mob mob)) return null;

        double sx, sy, sz;
        if (ctx.limitToSingleMob()) {
            sx = player.m_20185_(); sy = player.m_20186_(); sz = player.m_20189_();
        } else {
            double minR = 3.0;
            double maxR = RuntimeConfig.general.hordeSpawnRadius;
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
            // The distance lies between 3 and the configured radius. With radius 16 and angle 0, a
            // distance of 10 puts the mob 10 blocks along x from the player, on the same z.
            double dist = minR + level.f_46441_.m_188500_() * (maxR - minR);
            sx = player.m_20185_() + Math.cos(angle) * dist;
            sz = player.m_20189_() + Math.sin(angle) * dist;
            // Height comes from the column's surface heightmap so mobs land on top of terrain
            // rather than at the player's height. Flooring picks the block column the mob stands in.
            sy = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(sx), (int) Math.floor(sz));
        }

        mob.m_7678_(sx, sy, sz, level.f_46441_.m_188501_() * 360.0F, 0);
        mob.m_21530_();
        // Only Monster instances go through this initialization, with spawn type EVENT and a value
        // the level derives for the mob's block position.
        if (mob instanceof Monster monster) {
            monster.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.EVENT, null, null);
        }

        applyMobEffects(mob, t);

        // The horde flag and debuffs live in the mob's persistent data, so they travel with the
        // entity.
        CompoundTag pd = mob.getPersistentData();
        pd.m_128379_(TAG_HORDE, true);
        applyPlayerDebuffs(pd, t);
        // Modifiers run last, after the initialization and effects above.
        applyMoonModifiers(ctx, mob);
        return mob;
    }

    private static RuntimeMoonConfig getMoonConfig(MoonType moon) {
        return switch (moon) {
            case CRIMSON -> RuntimeConfig.crimson;
            case COBALT  -> RuntimeConfig.cobalt;
            case PURPLE  -> RuntimeConfig.purple;
            case NONE    -> throw new IllegalArgumentException("Cannot get horde config for NONE moon");
        };
    }

    private static void applyMobEffects(Mob mob, HordeTemplate t) {
        for (EffectData data : t.getMobEffects()) {
            mob.m_7292_(new MobEffectInstance(data.getEffect(), data.getDuration(), data.getAmplifier(), false, false));
        }
    }

    private static void applyPlayerDebuffs(CompoundTag pd, HordeTemplate t) {
        // When every effect lacks a registry key, no list is written, so a missing MoonDebuffs tag
        // means there are no debuffs.
        if (t.getPlayerEffects().isEmpty()) return;

        ListTag debuffList = new ListTag();
        for (EffectData data : t.getPlayerEffects()) {
            ResourceLocation loc = ForgeRegistries.MOB_EFFECTS.getKey(data.getEffect());
            // Effects with no registry key cannot be stored by id and are skipped.
            if (loc == null) continue;
            CompoundTag effTag = new CompoundTag();
            effTag.m_128359_("Effect", loc.toString());
            effTag.m_128405_("Duration", data.getDuration());
            effTag.m_128405_("Amplifier", data.getAmplifier());
            debuffList.add(effTag);
        }
        if (!debuffList.isEmpty()) pd.m_128365_(TAG_DEBUFFS, debuffList);
    }

    private static void applyMoonModifiers(MoonContext ctx, Mob mob) {
        RuntimeMoonConfig cfg = getMoonConfig(ctx.moonType());
        if (cfg.equipment) {
            MobEquipmentHelper.equipMob(mob, cfg.enchants, ctx.level().f_46441_, ctx.moonType());
        }
        AttributeInstance atk = mob.m_21051_(Attributes.f_22281_);
        // A multiplier of exactly 1.0 is skipped. For example, 4.0 with a multiplier of 1.5
        // becomes 6.0. Mobs without the attribute are left alone.
        if (atk != null && cfg.damageMultiplier != 1.0) atk.m_22100_(atk.m_22115_() * cfg.damageMultiplier);
        AttributeInstance hp = mob.m_21051_(Attributes.f_22276_);
        if (hp != null && cfg.healthMultiplier != 1.0) {
            hp.m_22100_(hp.m_22115_() * cfg.healthMultiplier);
            // Current health is set to the new maximum, modifiers included, so the mob spawns at
            // full scaled health instead of its old value.
            mob.m_21153_(mob.m_21233_());
        }
    }
}
