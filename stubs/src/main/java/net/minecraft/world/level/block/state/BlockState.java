// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The state of a block at a position; here only which block it is. */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    /**
     * Minecraft also treats cave and void air as air.
     */
    public boolean isAir() {
        return block == Blocks.AIR;
    }

    @Override
    public String toString() {
        return "BlockState{" + block.getName() + "}";
    }
}
