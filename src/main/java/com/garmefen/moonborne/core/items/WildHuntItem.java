/*
 * An item that triggers a Skill supplied at construction when used on the server. Its name is
 * shown dark purple and italic. The tooltip shows a block of stat lines when the Screen check
 * passes and a single description line otherwise. The numbers in the stat lines are fixed literals
 * passed into translation keys and are not read from the skill. Changing the skill's behavior
 * therefore leaves the tooltip unchanged.
 */
package com.garmefen.moonborne.core.items;

import com.garmefen.moonborne.core.skills.Skill;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class WildHuntItem extends Item {

    private final Skill skill;

    public WildHuntItem(Properties properties, Skill skill) {
        super(properties);
        this.skill = skill;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            skill.tryActivate(serverPlayer);
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        // The name keeps the item's own translation key and adds only style: dark purple color and
        // the italic flag set to true.
        return Component.m_237115_(this.m_5524_())
                .m_130938_(style -> style.m_131140_(ChatFormatting.DARK_PURPLE).m_131136_(true));
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level level, List<Component> tooltip, @NotNull TooltipFlag flag) {
        if (Screen.m_96638_()) {

            tooltip.add(Component.m_237115_("item.moonborne.wild_hunt.stats")
                    .m_130940_(ChatFormatting.DARK_PURPLE));

            // The 15, 45, 4 and 10 below are arguments to their translation strings. Any change to
            // the skill's numbers has to be mirrored here by hand.
            tooltip.add(Component.m_237110_("item.moonborne.wild_hunt.duration", 15)
                    .m_130940_(ChatFormatting.GRAY));

            tooltip.add(Component.m_237110_("item.moonborne.wild_hunt.cooldown", 45)
                    .m_130940_(ChatFormatting.GRAY));

            tooltip.add(Component.m_237110_("item.moonborne.wild_hunt.wolves", 4)
                    .m_130940_(ChatFormatting.GRAY));

            // This line takes no argument, so its text comes entirely from the translation.
            tooltip.add(Component.m_237115_("item.moonborne.wild_hunt.health")
                    .m_130940_(ChatFormatting.GRAY));

            tooltip.add(Component.m_237110_("item.moonborne.wild_hunt.damage", 10)
                    .m_130940_(ChatFormatting.GRAY));

        } else {
            tooltip.add(Component.m_237115_("item.moonborne.wild_hunt.desc")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
}
