/*
 * A scrolling, selectable list of EffectListEntry rows built from EffectData, with a lookup for
 * the selected effect.
 */
package com.garmefen.moonborne.client.widgets;

import com.garmefen.moonborne.client.entrys.EffectListEntry;
import com.garmefen.moonborne.config.EffectData;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;

public class EffectListWidget extends ObjectSelectionList<EffectListEntry> {
    private final Minecraft minecraft;

    public EffectListWidget(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        super(minecraft, width, height, top, bottom, itemHeight);
        this.minecraft = minecraft;
    }

    public void addEffects(List<EffectData> effects) {
        m_93516_();
        // Entries are added in the order of the effects list, and each is given this widget and
        // its EffectData.
        for (EffectData effect : effects) {
            m_7085_(new EffectListEntry(this, effect));
        }
    }

    public EffectData getSelectedEffect() {
        // Null when m_93511_ yields no entry; otherwise the entry's own EffectData.
        var entry = m_93511_();
        return entry == null ? null : entry.getEffect();
    }
}
