/*
 * A drinkable item that gives the drinker a last stand through LastStandHandler. Using it only
 * starts the drink. When the drink finishes on the server, the active moon is read from the
 * overworld's MoonData. The handler then either enables the last stand, spending one item and
 * giving back another, or sends its failure message and leaves the stack untouched.
 */
package com.garmefen.moonborne.core.items;

import com.garmefen.moonborne.core.LastStandHandler;
import com.garmefen.moonborne.data.MoonData;
import com.garmefen.moonborne.enums.MoonType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class LastStandSpellItem extends Item {

    public LastStandSpellItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Starting to use the hand begins the drink; the effect itself is applied when use
        // finishes.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity) {
        if (entity instanceof ServerPlayer serverPlayer) {
            MoonType activeMoon = MoonType.NONE;
            // The moon is always read from the overworld, whatever level the player is in. It
            // stays NONE if the overworld cannot be found.
            ServerLevel overworld = serverPlayer.f_8924_
                    .m_129880_(Level.f_46428_);
            if (overworld != null) activeMoon = MoonData.get(overworld).getActiveMoon();
            if (!LastStandHandler.canReceive(serverPlayer, activeMoon)) {
                serverPlayer.m_213846_(LastStandHandler.getFailMessage(serverPlayer, activeMoon));
                // A refused drink consumes nothing and returns the stack unchanged.
                return stack;
            }
            LastStandHandler.enable(serverPlayer, activeMoon);
            // When the player's abilities flag checked here is set, the item is neither spent nor
            // replaced.
            if (!serverPlayer.m_150110_().f_35937_) {
                stack.m_41774_(1);
                serverPlayer.m_150109_().m_36054_(new ItemStack(Items.f_42590_));
            }
        }
        return stack;
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 32;
    }
}
