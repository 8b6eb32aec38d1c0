/*
 * Adds abstract enable and disable hooks, each taking the player, to the base skill for skills
 * that are switched on and off rather than fired.
 */
package com.garmefen.moonborne.core.skills;

import com.garmefen.moonborne.enums.SkillRarity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public abstract class PassiveSkill extends Skill {
    protected PassiveSkill(ResourceLocation id, SkillRarity rarity) {
        super(id, rarity);
    }

    public abstract void onEnable(ServerPlayer player);

    public abstract void onDisable(ServerPlayer player);
}
