package com.garmefen.moonborne.core.skills;

import com.garmefen.moonborne.enums.SkillRarity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Skill that can only fire again after a per-player cooldown. The length is given in ticks and
 * tracked as a wall-clock end time in milliseconds for each player's UUID. Skills are held as
 * single shared objects in ModSkills, so one map holds every player's entry.
 */
public abstract class ActiveSkill extends Skill {
    private final int cooldown;

    private final Map<UUID, Long> cooldowns = new HashMap<>();

    public ActiveSkill(ResourceLocation id, SkillRarity rarity, int cooldown) {
        super(id, rarity);
        this.cooldown = cooldown;
    }

    public int getCooldown() {
        return this.cooldown;
    }

    public boolean isOnCooldown(ServerPlayer player) {
        UUID uuid = player.m_20148_();

        Long endTime = cooldowns.get(uuid);

        // A player with no entry, or whose entry has already been cleared, is never on cooldown.
        if (endTime == null) return false;

        if (System.currentTimeMillis() >= endTime) {
            // Expired entries are removed only here, when checked, not on a timer.
            cooldowns.remove(uuid);
            return false;
        }

        return true;
    }

    public void startCooldown(ServerPlayer player) {
        // cooldown is in ticks; one tick is 50 ms
        cooldowns.put(
                player.m_20148_(),
                System.currentTimeMillis() + cooldown * 50L
        );
    }

    @Override
    public final void tryActivate(ServerPlayer player) {
        if (isOnCooldown(player)) return;
        if (!canActivate(player)) return;

        activate(player);
        // The cooldown starts only after activate returns normally, so if activate throws, no
        // cooldown is recorded.
        startCooldown(player);
    }
}
