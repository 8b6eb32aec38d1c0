/*
 * A scrolling, selectable list of HordeTemplate rows that can report the selected template and the
 * most recently added entry.
 */
package com.garmefen.moonborne.client.widgets;

import com.garmefen.moonborne.client.entrys.TemplateListEntry;
import com.garmefen.moonborne.config.HordeTemplate;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;

public class TemplateListWidget extends ObjectSelectionList<TemplateListEntry> {
    private final Minecraft minecraft;

    public TemplateListWidget(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        super(minecraft, width, height, top, bottom, itemHeight);
        this.minecraft = minecraft;
    }

    public void addTemplates(List<HordeTemplate> templates) {
        m_93516_();
        for (HordeTemplate t : templates) {
            // Each entry gets the stored Minecraft instance along with this widget.
            m_7085_(new TemplateListEntry(t, minecraft, this));
        }
    }

    public HordeTemplate getSelectedTemplate() {
        var entry = m_93511_();
        // Null when no entry is selected.
        return entry == null ? null : entry.getTemplate();
    }

    public TemplateListEntry getLastEntry() {
        // Assumes at least one entry, because with an empty list the index computed is -1.
        return m_6702_().get(m_6702_().size() - 1);
    }
}
