// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * An item type. The behaviour a subclass can change lives in the SRG-named methods (the mod
 * overrides those); the official names delegate to them.
 */
public class Item implements ItemLike {
    private final int maxStackSize;
    @Nullable private String descriptionId;

    public Item(Properties properties) {
        // Only the stack size is kept; Minecraft's Item also reads durability, rarity, food and
        // other properties.
        this.maxStackSize = properties.maxStackSize;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    // ---- use -------------------------------------------------------------------------------

    /** Right-click with the item; by default nothing happens. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return m_7203_(level, player, hand);
    }

    /** Called when the use duration has run out; returns the stack left in the hand. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return stack;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        return m_5922_(stack, level, entity);
    }

    /** Ticks the item is used for before it finishes; 0 means it is not a used-over-time item. */
    public int m_8105_(ItemStack stack) {
        return 0;
    }

    public int getUseDuration(ItemStack stack) {
        return m_8105_(stack);
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    public UseAnim getUseAnimation(ItemStack stack) {
        return m_6164_(stack);
    }

    // ---- names and tooltip -----------------------------------------------------------------

    /** item.NAMESPACE.PATH from the item's registry id. */
    public String m_5524_() {
        if (descriptionId == null) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
            if (id == null) {
                return "item.unregistered";
            }
            descriptionId = "item." + id.getNamespace() + "." + id.getPath();
        }
        return descriptionId;
    }

    public String getDescriptionId() {
        return m_5524_();
    }

    /** The item's name; vanilla items (no lang file here) get their English name, e.g. "Diamond". */
    public Component m_41466_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        // Minecraft items get a literal English name here, where Minecraft returns a translatable
        // component of the description id.
        if (id != null && id.getNamespace().equals("minecraft")) {
            return Component.literal(net.minecraft.world.effect.MobEffect.englishName(id.getPath()));
        }
        return Component.m_237115_(m_5524_());
    }

    public Component getDescription() {
        return m_41466_();
    }

    /** The name shown for a stack of this item. */
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5524_());
    }

    public Component getName(ItemStack stack) {
        return m_7626_(stack);
    }

    /** Adds tooltip lines below the name; nothing by default. */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        m_7373_(stack, level, tooltip, flag);
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public ItemStack getDefaultInstance() {
        return m_7968_();
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id != null ? id.toString() : "unregistered_item";
    }

    /** Item settings given at construction. */
    public static class Properties {
        int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41487_(int maxStackSize) {
            return stacksTo(maxStackSize);
        }
    }
}
