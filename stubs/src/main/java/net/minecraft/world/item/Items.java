// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The vanilla items the mod and its default config name. Registry id: minecraft: + the lowercase
 * field name; the SRG-named fields hold the same objects.
 */
public class Items {
    public static final Item AIR = plain(64);
    public static final Item DIAMOND = plain(64);
    public static final Item IRON_INGOT = plain(64);
    public static final Item GOLD_INGOT = plain(64);
    public static final Item EMERALD = plain(64);
    public static final Item ROTTEN_FLESH = plain(64);
    public static final Item BONE = plain(64);
    public static final Item ARROW = plain(64);
    public static final Item GUNPOWDER = plain(64);
    public static final Item STRING = plain(64);
    public static final Item ENDER_PEARL = plain(16);
    public static final Item TOTEM_OF_UNDYING = plain(1);
    public static final Item BUCKET = plain(16);
    public static final Item GLASS_BOTTLE = plain(64);
    public static final Item MILK_BUCKET = new DrinkItem(1, BUCKET);
    /**
     * Uses the shared 32-tick drink time here, while Minecraft's honey bottle takes 40 ticks to
     * drink.
     */
    public static final Item HONEY_BOTTLE = new DrinkItem(16, GLASS_BOTTLE);
    public static final Item BOW = plain(1);
    public static final Item WOODEN_SWORD = plain(1);
    public static final Item STONE_SWORD = plain(1);
    public static final Item IRON_SWORD = plain(1);
    public static final Item DIAMOND_SWORD = plain(1);
    public static final Item NETHERITE_SWORD = plain(1);
    public static final Item LEATHER_HELMET = plain(1);
    public static final Item LEATHER_CHESTPLATE = plain(1);
    public static final Item LEATHER_LEGGINGS = plain(1);
    public static final Item LEATHER_BOOTS = plain(1);
    public static final Item CHAINMAIL_HELMET = plain(1);
    public static final Item CHAINMAIL_CHESTPLATE = plain(1);
    public static final Item CHAINMAIL_LEGGINGS = plain(1);
    public static final Item CHAINMAIL_BOOTS = plain(1);
    public static final Item IRON_HELMET = plain(1);
    public static final Item IRON_CHESTPLATE = plain(1);
    public static final Item IRON_LEGGINGS = plain(1);
    public static final Item IRON_BOOTS = plain(1);
    public static final Item DIAMOND_HELMET = plain(1);
    public static final Item DIAMOND_CHESTPLATE = plain(1);
    public static final Item DIAMOND_LEGGINGS = plain(1);
    public static final Item DIAMOND_BOOTS = plain(1);
    public static final Item NETHERITE_HELMET = plain(1);
    public static final Item NETHERITE_CHESTPLATE = plain(1);
    public static final Item NETHERITE_LEGGINGS = plain(1);
    public static final Item NETHERITE_BOOTS = plain(1);

    public static final Item f_42590_ = GLASS_BOTTLE;
    public static final Item f_42411_ = BOW;
    public static final Item f_42420_ = WOODEN_SWORD;
    public static final Item f_42425_ = STONE_SWORD;
    public static final Item f_42383_ = IRON_SWORD;
    public static final Item f_42388_ = DIAMOND_SWORD;
    public static final Item f_42393_ = NETHERITE_SWORD;
    public static final Item f_42407_ = LEATHER_HELMET;
    public static final Item f_42408_ = LEATHER_CHESTPLATE;
    public static final Item f_42462_ = LEATHER_LEGGINGS;
    public static final Item f_42463_ = LEATHER_BOOTS;
    public static final Item f_42464_ = CHAINMAIL_HELMET;
    public static final Item f_42465_ = CHAINMAIL_CHESTPLATE;
    public static final Item f_42466_ = CHAINMAIL_LEGGINGS;
    public static final Item f_42467_ = CHAINMAIL_BOOTS;
    public static final Item f_42468_ = IRON_HELMET;
    public static final Item f_42469_ = IRON_CHESTPLATE;
    public static final Item f_42470_ = IRON_LEGGINGS;
    public static final Item f_42471_ = IRON_BOOTS;
    public static final Item f_42472_ = DIAMOND_HELMET;
    public static final Item f_42473_ = DIAMOND_CHESTPLATE;
    public static final Item f_42474_ = DIAMOND_LEGGINGS;
    public static final Item f_42475_ = DIAMOND_BOOTS;
    public static final Item f_42480_ = NETHERITE_HELMET;
    public static final Item f_42481_ = NETHERITE_CHESTPLATE;
    public static final Item f_42482_ = NETHERITE_LEGGINGS;
    public static final Item f_42483_ = NETHERITE_BOOTS;

    private static Item plain(int maxStackSize) {
        return new Item(new Item.Properties().stacksTo(maxStackSize));
    }

    /** Milk bucket and honey bottle: drunk over 32 ticks, leaving the empty container behind. */
    private static class DrinkItem extends Item {
        private final Item container;

        DrinkItem(int maxStackSize, Item container) {
            super(new Item.Properties().stacksTo(maxStackSize));
            this.container = container;
        }

        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
            player.m_6672_(hand);
            return InteractionResultHolder.consume(player.m_21120_(hand));
        }

        @Override
        public int m_8105_(ItemStack stack) {
            return 32;
        }

        @Override
        public UseAnim m_6164_(ItemStack stack) {
            return UseAnim.DRINK;
        }

        /**
         * Handles only the count and the container. Unlike Minecraft, milk clears no effects, and
         * honey neither cures poison nor restores hunger.
         */
        @Override
        public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
            if (entity instanceof Player player && player.m_150110_().f_35937_) {
                return stack;
            }
            stack.shrink(1);
            if (stack.isEmpty()) {
                return new ItemStack(container);
            }
            if (entity instanceof Player player) {
                player.m_150109_().m_36054_(new ItemStack(container));
            }
            return stack;
        }
    }
}
