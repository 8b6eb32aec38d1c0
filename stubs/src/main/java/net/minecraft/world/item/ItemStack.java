// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

/** A stack of items: the item, a count and the enchantments put on it. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    @Nullable private final Item item;
    private int count;
    /**
     * Enchantments are kept in this list, not in an NBT tag on the stack as in Minecraft, so this
     * stub has no tag to read or copy.
     */
    private final List<EnchantmentEntry> enchantments = new ArrayList<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public void m_41774_(int amount) {
        shrink(amount);
    }

    public int getMaxStackSize() {
        return getItem().getMaxStackSize();
    }

    public ItemStack copy() {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.enchantments.addAll(enchantments);
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = copy();
        if (!copy.isEmpty()) {
            copy.setCount(count);
        }
        return copy;
    }

    // ---- enchantments ----------------------------------------------------------------------

    /** Adds an enchantment; adding the same one twice keeps both entries, as the host does. */
    public void enchant(Enchantment enchantment, int level) {
        enchantments.add(new EnchantmentEntry(enchantment, level));
    }

    public void m_41663_(Enchantment enchantment, int level) {
        enchant(enchantment, level);
    }

    public boolean isEnchanted() {
        return !enchantments.isEmpty();
    }

    /** The level of the first entry for this enchantment, 0 when absent. */
    public int getEnchantmentLevel(Enchantment enchantment) {
        for (EnchantmentEntry entry : enchantments) {
            if (entry.enchantment() == enchantment) {
                return entry.level();
            }
        }
        return 0;
    }

    /** Stand-in: every enchantment entry in the order added. */
    public List<EnchantmentEntry> getEnchantmentEntries() {
        return Collections.unmodifiableList(enchantments);
    }

    public record EnchantmentEntry(Enchantment enchantment, int level) {
    }

    // ---- use (delegates to the item) -------------------------------------------------------

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return getItem().finishUsingItem(this, level, entity);
    }

    public int getUseDuration() {
        return getItem().getUseDuration(this);
    }

    public UseAnim getUseAnimation() {
        return getItem().getUseAnimation(this);
    }

    // ---- names -----------------------------------------------------------------------------

    public Component getHoverName() {
        // Always the item's name, because this stub keeps no custom display name; Minecraft
        // returns a custom name first.
        return getItem().getName(this);
    }

    public String getDescriptionId() {
        return getItem().getDescriptionId();
    }

    /**
     * Lists only the hover name and the item's own lines. Unlike Minecraft, it adds no enchantment
     * or attribute lines, no advanced id or durability line, and posts no Forge tooltip event.
     */
    public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
