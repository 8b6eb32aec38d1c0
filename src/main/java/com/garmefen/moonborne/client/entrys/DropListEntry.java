/*
 * One row of DropListWidget showing a DropData. The item's name is drawn in white on the left, and
 * its chance and count range in grey further right. A left click makes the row pass itself to the
 * parent list's m_6987_, and the row's narration always reads "Drop".
 */
package com.garmefen.moonborne.client.entrys;

import com.garmefen.moonborne.client.widgets.DropListWidget;
import com.garmefen.moonborne.config.DropData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class DropListEntry extends ObjectSelectionList.Entry<DropListEntry> {
    private final DropListWidget parent;
    private final DropData drop;

    public DropListEntry(DropListWidget parent, DropData drop) {
        this.parent = parent;
        this.drop = drop;
    }

    public DropData getDrop() {
        return drop;
    }

    @Override
    public void m_6311_(GuiGraphics gui, int index, int y, int x, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
        gui.m_280488_(Minecraft.m_91087_().f_91062_, drop.getItem().m_41466_().getString(), x + 5, y + 5, 0xFFFFFF);
        // Example: chance 25, min 1 and max 3 render as "Chance: 25% | 1-3", starting 115 pixels
        // right of the name.
        gui.m_280488_(Minecraft.m_91087_().f_91062_, "Chance: " + drop.getChance() + "% | " + drop.getMinCount() + "-" + drop.getMaxCount(), x + 120, y + 5, 0xAAAAAA);
    }

    @Override
    public @NotNull Component m_142172_() {
        return Component.m_237113_("Drop");
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            parent.m_6987_(this);
            return true;
        }
        // Other buttons return false, so this row does not treat the click as handled.
        return false;
    }
}
