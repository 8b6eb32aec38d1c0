// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Finds the nearest living entity of a class within the mob's follow range and makes it the
 * mob's target; stops (clearing the target) when the target dies or gets out of range.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    protected final boolean mustSee;
    protected final Predicate<LivingEntity> selector;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, mustSee, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
        // mustSee is stored but never read, so unseen entities qualify here; in Minecraft, true
        // requires line of sight.
        this.selector = selector;
    }

    protected double getFollowDistance() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    private boolean isValid(LivingEntity candidate) {
        if (candidate == mob || !candidate.isAlive()) return false;
        if (candidate instanceof Player player && (player.isCreative() || player.isSpectator())) return false;
        if (mob.distanceTo(candidate) > getFollowDistance()) return false;
        return selector == null || selector.test(candidate);
    }

    /**
     * This stub searches on every call; Minecraft's goal by default searches on a random one in
     * ten ticks.
     */
    @Override
    public boolean m_8036_() {
        double range = getFollowDistance();
        target = mob.level().m_45976_(targetType, mob.getBoundingBox().inflate(range, 4.0D, range)).stream()
                .filter(this::isValid)
                .min(Comparator.comparingDouble(mob::distanceToSqr))
                .orElse(null);
        return target != null;
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity current = mob.getTarget();
        return current != null && isValid(current);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
        target = null;
    }
}
