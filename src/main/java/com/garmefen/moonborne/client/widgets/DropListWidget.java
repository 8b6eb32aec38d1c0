/*
 * A scrolling, selectable list that shows one DropListEntry per DropData and reports which drop is
 * selected.
 */
package com.garmefen.moonborne.client.widgets;

import com.garmefen.moonborne.client.entrys.DropListEntry;
import com.garmefen.moonborne.config.DropData;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;

public class DropListWidget extends ObjectSelectionList<DropListEntry> {
    public DropListWidget(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        super(minecraft, width, height, top, bottom, itemHeight);
    }

    public void addDrops(List<DropData> drops) {
        m_93516_();
        for (DropData d : drops) {
            // Each entry is given this widget along with its own drop.
            m_7085_(new DropListEntry(this, d));
        }
    }

    public DropData getSelectedDrop() {
        // Returns null when m_93511_ gives no entry, so callers must handle the case where nothing
        // is selected.
        var entry = m_93511_();
        return entry == null ? null : entry.getDrop();
    }
}
