/*
 * Describes one drop entry: an item id string such as "minecraft:diamond", a chance, a minimum and
 * maximum count and a step amount, all public and unvalidated.
 */
package com.garmefen.moonborne.config.data.json;

public class DropDataJson {

    public String item;
    public double chance;

    public int minCount;
    public int maxCount;
    public int amountSteps;

    public DropDataJson() {}

    public DropDataJson(String item, double chance, int minCount, int maxCount, int amountSteps) {
        this.item = item;
        this.chance = chance;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.amountSteps = amountSteps;
    }
}
