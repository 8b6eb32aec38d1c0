// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level.block;

/** The few blocks the stand-in world and its tests use. */
public class Blocks {
    public static final Block AIR = new Block("minecraft:air");
    public static final Block STONE = new Block("minecraft:stone");
    public static final Block GRASS_BLOCK = new Block("minecraft:grass_block");
    public static final Block RED_BED = new BedBlock("minecraft:red_bed");
    public static final Block WHITE_BED = new BedBlock("minecraft:white_bed");
}
