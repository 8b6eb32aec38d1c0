// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A player's inventory: 36 main slots (0-8 the hotbar, selected is the held one), 4 armor slots
 * (feet to head) and the offhand slot. Slot indices as in Minecraft: 0-35 main, 36-39 armor, 40
 * offhand.
 */
public class Inventory {
    public static final int INVENTORY_SIZE = 36;

    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(INVENTORY_SIZE, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() { return items.get(selected); }

    public int getContainerSize() { return INVENTORY_SIZE + 4 + 1; }

    public ItemStack getItem(int slot) {
        if (slot < INVENTORY_SIZE) return items.get(slot);
        if (slot < INVENTORY_SIZE + 4) return armor.get(slot - INVENTORY_SIZE);
        // Any index past 39 gives the offhand here; Minecraft gives an empty stack past 40.
        return offhand.get(0);
    }

    public void setItem(int slot, ItemStack stack) {
        if (slot < INVENTORY_SIZE) items.set(slot, stack);
        else if (slot < INVENTORY_SIZE + 4) armor.set(slot - INVENTORY_SIZE, stack);
        else offhand.set(0, stack);
    }

    public ItemStack getArmor(int index) { return armor.get(index); }

    /**
     * Puts the stack in: first onto stacks of the same (unenchanted) item with room, then into
     * empty main slots. The given stack keeps what did not fit. True if anything went in.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int before = stack.getCount();
        for (ItemStack slot : items) {
            if (stack.isEmpty()) break;
            // The same item is enough here; Minecraft also needs equal tags, and tries the held
            // stack and offhand first.
            if (!slot.isEmpty() && slot.is(stack.getItem()) && !slot.isEnchanted() && !stack.isEnchanted()) {
                int move = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                if (move > 0) {
                    slot.grow(move);
                    stack.shrink(move);
                }
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int move = Math.min(stack.getCount(), stack.getMaxStackSize());
                items.set(i, stack.copyWithCount(move));
                stack.shrink(move);
            }
        }
        return stack.getCount() < before;
    }

    public boolean m_36054_(ItemStack stack) { return add(stack); }

    /** How many of the item the inventory holds. */
    public int countItem(Item item) {
        int count = 0;
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = getItem(i);
            if (stack.is(item)) count += stack.getCount();
        }
        return count;
    }

    public boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) {
            if (!getItem(i).isEmpty()) return false;
        }
        return true;
    }

    /** Empties every slot and returns the stacks that were in them. */
    public List<ItemStack> dropAll() {
        List<ItemStack> dropped = new ArrayList<>();
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = getItem(i);
            if (!stack.isEmpty()) dropped.add(stack);
            setItem(i, ItemStack.EMPTY);
        }
        return dropped;
    }

    public void clearContent() { dropAll(); }
}
