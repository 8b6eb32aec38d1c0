/*
 * Goal that makes a spectral wolf run to its owner. It starts once the owner is more than 5 blocks
 * away and keeps going until the wolf is within 3. On each tick it re-aims the path at the owner's
 * current position.
 */
package com.garmefen.moonborne.entities.goals;

import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class FollowFormationGoal extends Goal {

    private final SpectralWolfEntity wolf;
    private final double speed;

    public FollowFormationGoal(SpectralWolfEntity wolf, double speed) {
        this.wolf = wolf;
        this.speed = speed;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = wolf.m_269323_();
        if (owner == null)return false;
        return wolf.m_20270_(owner) > 5.0F;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity owner = wolf.m_269323_();
        // The lower 3-block bound keeps the goal from switching on and off right at the 5-block
        // start distance.
        return owner != null && wolf.m_20270_(owner) > 3.0F;
    }

    @Override
    public void m_8037_() {

        LivingEntity owner = wolf.m_269323_();
        if (owner == null) return;

        wolf.m_21573_().m_5624_(owner, speed);
    }
}
