// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * A mob's goals by priority (lower runs first). Every tick: running goals that can no longer
 * continue stop, goals that can start start, then every running goal ticks.
 */
public class GoalSelector {
    /** A goal with its priority and whether it is running. */
    public static class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        public int getPriority() { return priority; }

        public Goal getGoal() { return goal; }

        public boolean isRunning() { return running; }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
    }

    public void m_25352_(int priority, Goal goal) { addGoal(priority, goal); }

    /** Stops and removes every goal the predicate matches. */
    public void removeAllGoals(Predicate<Goal> filter) {
        for (WrappedGoal wrapped : new ArrayList<>(goals)) {
            if (filter.test(wrapped.goal)) {
                if (wrapped.running) wrapped.goal.stop();
                goals.remove(wrapped);
            }
        }
    }

    public void m_262460_(Predicate<Goal> filter) { removeAllGoals(filter); }

    public void removeGoal(Goal goal) { removeAllGoals(g -> g == goal); }

    public List<WrappedGoal> getAvailableGoals() { return List.copyOf(goals); }

    public List<Goal> getRunningGoals() {
        return goals.stream().filter(WrappedGoal::isRunning).map(WrappedGoal::getGoal).toList();
    }

    public void tick() {
        for (WrappedGoal wrapped : new ArrayList<>(goals)) {
            if (wrapped.running && !wrapped.goal.m_8045_()) {
                wrapped.running = false;
                wrapped.goal.stop();
            }
        }
        for (WrappedGoal wrapped : new ArrayList<>(goals)) {
            // No flag locking: every goal that can start runs alongside the rest, where Minecraft
            // runs one goal per flag.
            if (!wrapped.running && goals.contains(wrapped) && wrapped.goal.m_8036_()) {
                wrapped.running = true;
                wrapped.goal.start();
            }
        }
        for (WrappedGoal wrapped : new ArrayList<>(goals)) {
            if (wrapped.running && goals.contains(wrapped)) {
                wrapped.goal.m_8037_();
            }
        }
    }
}
