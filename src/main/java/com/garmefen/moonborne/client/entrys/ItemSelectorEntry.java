/*
 * One row of ItemSelectorWidget for a single Item. It draws an icon at 5 pixels in, the item's
 * name at 30, and, when the item has a registry key, that key in grey at 180. A left click hands
 * the item to the parent's selectItem, and the row's narration is the item's name component.
 */
package com.garmefen.moonborne.client.entrys;

import com.garmefen.moonborne.client.widgets.ItemSelectorWidget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemSelectorEntry extends ObjectSelectionList.Entry<ItemSelectorEntry> {
    private final ItemSelectorWidget parent;
    private final Item item;
    private final ItemStack stack;

    public ItemSelectorEntry(ItemSelectorWidget parent, Item item) {
        this.parent = parent;
        this.item = item;
        // The stack is built once here and reused for the icon on every frame, so rendering never
        // allocates one.
        this.stack = new ItemStack(item);
    }

    @Override
    public void m_6311_(GuiGraphics gui, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();

        // Render item icon
        gui.m_280480_(this.stack, left + 5, top + 2);

        // Render item name
        gui.m_280488_(minecraft.f_91062_, this.item.m_41466_().getString(), left + 30, top + 5, 0xFFFFFF);

        // Render item ID
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(this.item);
        // getKey can return null for an item with no registry entry, and the ID column is then
        // left blank.
        if (itemId != null) {
            gui.m_280488_(minecraft.f_91062_, itemId.toString(), left + 180, top + 5, 0xAAAAAA);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            this.parent.selectItem(this.item);
            return true;
        }
        return false;
    }

    @Override
    public Component m_142172_() {
        return this.item.m_41466_();
    }
}
