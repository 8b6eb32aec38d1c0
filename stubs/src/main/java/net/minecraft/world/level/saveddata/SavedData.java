// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

/** Data saved with the world; written by DimensionDataStorage when dirty. */
public abstract class SavedData {
    private boolean dirty;

    /** Writes this data into the tag and returns it (the mod overrides this SRG name). */
    public abstract CompoundTag m_7176_(CompoundTag tag);

    public CompoundTag save(CompoundTag tag) {
        return m_7176_(tag);
    }

    public void m_77762_() {
        setDirty(true);
    }

    public void setDirty() {
        m_77762_();
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }
}
