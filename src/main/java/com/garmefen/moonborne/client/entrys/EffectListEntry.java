/*
 * One row of EffectListWidget showing an EffectData. The effect's display name is drawn in white,
 * and 95 pixels further right its amplifier and duration are drawn in grey. A left click passes
 * the row to the parent's m_6987_, and narration always reads "Effect".
 */
package com.garmefen.moonborne.client.entrys;

import com.garmefen.moonborne.client.widgets.EffectListWidget;
import com.garmefen.moonborne.config.EffectData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class EffectListEntry extends ObjectSelectionList.Entry<EffectListEntry> {
    private final EffectData effect;
    private final EffectListWidget parent;

    public EffectListEntry(EffectListWidget parent, EffectData effect) {
        this.parent = parent;
        this.effect = effect;
    }

    public EffectData getEffect() {
        return this.effect;
    }

    /**
     * Both values are printed as stored, so amplifier 0 with duration 200 reads "Lvl 0 | 200
     * ticks".
     */
    @Override
    public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
        // Render effect info
        String effectName = this.effect.getEffect().m_19482_().getString();
        guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_, effectName, left + 5, top + 5, 0xFFFFFF);

        // Render details
        guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_,
                "Lvl " + this.effect.getAmplifier() + " | " + this.effect.getDuration() + " ticks",
                left + 100, top + 5, 0xAAAAAA);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            this.parent.m_6987_(this);
            return true;
        }
        // Non-left buttons return false, so the click stays unhandled here.
        return false;
    }

    @Override
    public @NotNull Component m_142172_() {
        return Component.m_237113_("Effect");
    }
}
