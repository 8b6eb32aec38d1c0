// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A lightning bolt: lives a few ticks; a visual-only one harms nothing (none here harms anything). */
public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }

    public void m_20874_(boolean visualOnly) { setVisualOnly(visualOnly); }

    public boolean isVisualOnly() { return visualOnly; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Always discarded on the third tick; vanilla may flash longer.
        if (--life < 0) discard();
    }
}
