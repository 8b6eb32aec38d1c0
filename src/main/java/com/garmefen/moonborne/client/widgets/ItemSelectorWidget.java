/*
 * A searchable picker over all registered items. The constructor copies ForgeRegistries.ITEMS
 * once, updateSearch filters that copy into ItemSelectorEntry rows, and selectItem passes the
 * chosen item to onSelect.
 */
package com.garmefen.moonborne.client.widgets;

import com.garmefen.moonborne.client.entrys.ItemSelectorEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemSelectorWidget extends ObjectSelectionList<ItemSelectorEntry> {
    private final List<Item> allItems = new ArrayList<>();
    private final Consumer<Item> onSelect;

    public ItemSelectorWidget(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight, Consumer<Item> onSelect) {
        super(minecraft, width, height, top, bottom, itemHeight);
        this.onSelect = onSelect;
        // Get all registered items
        allItems.addAll(ForgeRegistries.ITEMS.getValues());
    }

    public void updateSearch(String filter) {
        m_93516_();
        String query = filter.trim().toLowerCase(Locale.ROOT);

        for (Item item : allItems) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
            // Items without a registry key are skipped outright, even for an empty query, unlike
            // the effect picker, which keeps them.
            if (key == null) continue;

            String name = item.m_41466_().getString().toLowerCase(Locale.ROOT);
            // The id compared is the full key.toString() text, so a namespace query such as
            // "minecraft" matches every item registered under that namespace.
            String id = key.toString().toLowerCase(Locale.ROOT);
            if (query.isEmpty() || name.contains(query) || id.contains(query)) {
                m_7085_(new ItemSelectorEntry(this, item));
            }
        }

        m_93410_(0.0);
    }

    public void selectItem(Item item) {
        if (onSelect != null) {
            // As in the effect picker, the callback goes through m_6937_ instead of running at
            // once, and nothing happens when onSelect is null.
            Minecraft.m_91087_().m_6937_(() -> onSelect.accept(item));
        }
    }
}
