// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.ai.goal;

/** A piece of mob behaviour: started when it can be used, ticked while it runs. */
public abstract class Goal {
    /** Whether the goal should start. */
    public abstract boolean m_8036_();

    /** Whether a running goal should keep running (by default: whether it could start). */
    public boolean m_8045_() { return m_8036_(); }

    public void start() {
    }

    public void stop() {
    }

    /** One tick of a running goal. */
    public void m_8037_() {
    }

    public boolean canUse() { return m_8036_(); }

    public boolean canContinueToUse() { return m_8045_(); }

    public void tick() { m_8037_(); }

    @Override
    public String toString() { return getClass().getSimpleName(); }
}
