// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level.block;

/** A bed; the mod checks for it when a player right-clicks a block. */
public class BedBlock extends Block {
    public BedBlock(String name) {
        super(name);
    }
}
