/*
 * Keeps a plain static, non-Forge lookup of skill objects keyed by their ResourceLocation. Skills
 * enter it through static field initialisers calling register, and values() returns them in that
 * insertion order.
 */
package com.garmefen.moonborne.core.registry;

import com.garmefen.moonborne.core.skills.Skill;
import com.garmefen.moonborne.core.skills.wildhunt.WildHuntSkill;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class ModSkills {
    private ModSkills() {}

    /**
     * Declared before WILD_HUNT because static initialisers run in textual order; swapping the two
     * lines would leave this map null when register runs.
     */
    private static final Map<ResourceLocation, Skill> REGISTRY = new LinkedHashMap<>();

    public static final WildHuntSkill WILD_HUNT = register(new WildHuntSkill());

    private static <T extends Skill> T register(T skill) {
        // A second skill with the same id fails class initialisation instead of silently replacing
        // the first.
        if (REGISTRY.containsKey(skill.getId())) {
            throw new IllegalStateException("Duplicate skill id: " + skill.getId());
        }

        REGISTRY.put(skill.getId(), skill);
        return skill;
    }

    @Nullable
    public static Skill get(ResourceLocation id) {
        // Returns null for any id that was never registered.
        return REGISTRY.get(id);
    }

    public static Collection<Skill> values() {
        return Collections.unmodifiableCollection(REGISTRY.values());
    }
}
