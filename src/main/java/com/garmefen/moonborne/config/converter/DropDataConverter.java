/*
 * Turns one DropDataJson into a DropData by resolving its item id through the Forge item registry,
 * throwing IllegalArgumentException for an id that is not registered; chance, counts and
 * amountSteps pass through without checks.
 */
package com.garmefen.moonborne.config.converter;

import com.garmefen.moonborne.config.DropData;
import com.garmefen.moonborne.config.data.json.DropDataJson;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class DropDataConverter {

    public static DropData convert(DropDataJson data) {

        // The item registry is defaulted (air for an unknown id), so the id is looked up first.
        ResourceLocation itemId = new ResourceLocation(data.item);
        Item item = ForgeRegistries.ITEMS.containsKey(itemId) ? ForgeRegistries.ITEMS.getValue(itemId) : null;

        // Null here only means containsKey was false.
        if (item == null) {
            throw new IllegalArgumentException("Unknown item: " + data.item);
        }

        return new DropData(
                item,
                data.chance,
                data.minCount,
                data.maxCount,
                data.amountSteps
        );
    }

}
