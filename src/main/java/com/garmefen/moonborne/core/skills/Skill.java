/*
 * Base for every skill: it holds an immutable id and rarity, and gives a tryActivate path that
 * calls activate only when canActivate allows it. canActivate returns true unless a subclass
 * overrides it, and ActiveSkill makes tryActivate final to add its cooldown.
 */
package com.garmefen.moonborne.core.skills;

import com.garmefen.moonborne.enums.SkillRarity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public abstract class Skill {
    private final ResourceLocation id;
    private final SkillRarity rarity;

    public Skill(ResourceLocation id, SkillRarity rarity) {
        this.id = id;
        this.rarity = rarity;
    }

    public ResourceLocation getId() {
        return id;
    }

    public SkillRarity getRarity() {
        return rarity;
    }

    public abstract void activate(ServerPlayer player);

    @Override
    public String toString() {
        // The id also serves as the text form, so log output shows the namespaced id.
        return getId().toString();
    }

    public boolean canActivate(ServerPlayer player) {
        return true;
    }

    public void tryActivate(ServerPlayer player) {
        if (!canActivate(player)) return;

        activate(player);
    }
}
