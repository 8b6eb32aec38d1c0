// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

/** A player interacting with the world using a hand. */
public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final BlockPos pos;

    public PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public BlockPos getPos() {
        return pos;
    }

    /** The player's level. */
    public Level getLevel() {
        return getEntity().level();
    }

    /** Posted when a player right-clicks a block; cancelling stops the block's use. */
    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        private final BlockHit hitVec;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
            super(player, hand, pos);
            this.hitVec = new BlockHit(pos);
        }

        /**
         * Gives only the clicked block, not the hit location and face Forge's BlockHitResult
         * carries.
         */
        public BlockHit getHitVec() {
            return hitVec;
        }
    }

    /** The block hit by the click (stands in for the hit result the host passes). */
    public static class BlockHit {
        private final BlockPos blockPos;

        public BlockHit(BlockPos blockPos) {
            this.blockPos = blockPos;
        }

        public BlockPos getBlockPos() {
            return blockPos;
        }
    }
}
