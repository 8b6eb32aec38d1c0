package com.garmefen.moonborne.config;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Mutable drop entry: the item, its chance in percent and the count range split into amount
 * steps; copy() gives an independent copy for editing.
 */
public class DropData {
    private Item item;
    /**
     * Chance in percent: 100 drops every time. The setters store values as given, with no range
     * check.
     */
    private double chance;
    private int minCount;
    private int maxCount;
    private int amountSteps;

    public DropData(Item item, double chance, int minCount, int maxCount, int amountSteps) {
        this.item = item;
        this.chance = chance;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.amountSteps = amountSteps;
    }

    /**
     * Placeholder entry for a new drop, the same as the default config's drop: one diamond at
     * 100%.
     */
    public static DropData empty() {
        return new DropData(Items.DIAMOND, 100, 1, 1, 1);
    }

    public DropData copy() {
        // The Item is shared rather than copied; it is a registry entry, and only the entry's own
        // fields are independent.
        return new DropData(item, chance, minCount, maxCount, amountSteps);
    }

    public Item getItem() {
        return item;
    }

    public double getChance() {
        return chance;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getAmountSteps() {
        return amountSteps;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setChance(double chance) {
        this.chance = chance;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setAmountSteps(int amountSteps) {
        this.amountSteps = amountSteps;
    }
}
