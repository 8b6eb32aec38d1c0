// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/** A block type; each has one default state. */
public class Block {
    private final String name;
    private final BlockState defaultState;

    public Block(String name) {
        this.name = name;
        this.defaultState = new BlockState(this);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Block{" + name + "}";
    }
}
