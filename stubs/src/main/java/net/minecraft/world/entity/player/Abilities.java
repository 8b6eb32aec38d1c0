// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.player;

/** What a player may do; creative mode sets f_35937_ (instabuild) and invulnerable. */
public class Abilities {
    public boolean invulnerable;
    public boolean flying;
    public boolean mayfly;
    /** instabuild: creative instant building (items are not used up). */
    public boolean f_35937_;
    public boolean mayBuild = true;
}
