/*
 * Goal that chases the wolf's target while the wolf is in the CHASING state. On each tick it
 * re-paths to the target at speed 1.3 and attacks whenever the target is closer than 2 blocks.
 */
package com.garmefen.moonborne.entities.goals;

import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfEntity;
import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfState;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class HuntEnemyGoal extends Goal {

    private final SpectralWolfEntity wolf;

    public HuntEnemyGoal(SpectralWolfEntity wolf) {
        this.wolf = wolf;
    }

    @Override
    public boolean m_8036_() {
        return wolf.getState() == SpectralWolfState.CHASING
                && wolf.m_5448_() != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = wolf.m_5448_();
        // Unlike the start check, this also requires the target to be alive, so the goal ends once
        // the kill lands.
        return wolf.getState() == SpectralWolfState.CHASING
                && target != null
                && target.m_6084_();
    }

    @Override
    public void m_8037_() {

        LivingEntity target = wolf.m_5448_();

        if (target == null) return;

        wolf.m_21573_().m_5624_(target, 1.3);

        if (wolf.m_20270_(target) < 2.0F) {
            wolf.m_7327_(target);
        }
    }
}
