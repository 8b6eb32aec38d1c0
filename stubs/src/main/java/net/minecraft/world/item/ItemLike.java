// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.item;

/** Something that stands for an item (an Item itself, or a block's item). */
public interface ItemLike {
    Item asItem();
}
