// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world;

/** Local difficulty at a position; the flat stand-in world is at a fixed normal difficulty. */
public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(float effectiveDifficulty) {
        this.effectiveDifficulty = effectiveDifficulty;
    }

    public float getEffectiveDifficulty() {
        return effectiveDifficulty;
    }

    /** 0 at low local difficulty, up to 1 at high; the stand-in world stays at 0. */
    public float getSpecialMultiplier() {
        return 0.0f;
    }
}
