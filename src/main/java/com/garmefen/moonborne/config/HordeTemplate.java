/*
 * Holds one horde entry at runtime: the entity type to spawn, a count range, and EffectData lists
 * for mobs and players. rollCount picks a count from the range, copy returns a template with new
 * lists holding copies of each EffectData while sharing the entity type, and empty() supplies a
 * template with a count of one and no effects.
 */
package com.garmefen.moonborne.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;

public class HordeTemplate {
    private EntityType<?> entityType;
    private int minCount;
    private int maxCount;
    private List<EffectData> mobEffects;
    private List<EffectData> playerEffects;

    /**
     * The effect lists are stored as passed, so later changes made through the caller's list show
     * up in the getters.
     */
    public HordeTemplate(EntityType<?> entityType, int minCount, int maxCount, List<EffectData> mobEffects, List<EffectData> playerEffects) {
        this.entityType = entityType;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.mobEffects = mobEffects;
        this.playerEffects = playerEffects;
    }

    public EntityType<?> getEntityType() {
        return entityType;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<EffectData> getMobEffects() {
        return mobEffects;
    }

    public List<EffectData> getPlayerEffects() {
        return playerEffects;
    }



    public static HordeTemplate empty() {
        return new HordeTemplate(
                EntityType.f_20501_,
                1,
                1,
                new ArrayList<>(),
                new ArrayList<>()
        );
    }

    public HordeTemplate copy() {
        List<EffectData> mobEffectsCopy = new ArrayList<>();
        for (EffectData effect : mobEffects) {
            mobEffectsCopy.add(effect.copy());
        }

        List<EffectData> playerEffectsCopy = new ArrayList<>();
        for (EffectData effect : playerEffects) {
            playerEffectsCopy.add(effect.copy());
        }

        return new HordeTemplate(
                entityType,
                minCount,
                maxCount,
                mobEffectsCopy,
                playerEffectsCopy
        );
    }

    public void setEntityType(EntityType<?> entityType) {
        this.entityType = entityType;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int rollCount(RandomSource random) {
        // An equal or reversed range, e.g. min 4 and max 2, returns minCount without drawing from
        // random.
        if (maxCount <= minCount) {
            return minCount;
        }

        // The bound is maxCount - minCount + 1, so min 2 and max 5 passes 4 and the result is 2
        // plus the value m_188503_ returns for that bound.
        return minCount + random.m_188503_(maxCount - minCount + 1);
    }
}
