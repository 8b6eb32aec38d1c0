/*
 * One row of EffectSelectionWidget that lists a MobEffect by its display name. The same name
 * component also serves as the row's narration. A left click reports the effect straight to the
 * parent through selectEffect, not through the list's own m_6987_.
 */
package com.garmefen.moonborne.client.entrys;

import com.garmefen.moonborne.client.widgets.EffectSelectionWidget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;

import org.jetbrains.annotations.NotNull;

public class EffectSelectionEntry extends ObjectSelectionList.Entry<EffectSelectionEntry> {
    private final EffectSelectionWidget parent;
    private final MobEffect effect;

    public EffectSelectionEntry(EffectSelectionWidget parent, MobEffect effect) {
        this.parent = parent;
        this.effect = effect;
    }

    public MobEffect getEffect() {
        return this.effect;
    }

    @Override
    public void m_6311_(GuiGraphics gui, int index, int y, int x, int width, int height, int mouseX, int mouseY,
                        boolean hovered, float partialTick) {

        // Render effect name
        gui.m_280488_(Minecraft.m_91087_().f_91062_,
                this.effect.m_19482_().getString(),
                x + 5, y + 5, 0xFFFFFF);
    }

    @Override
    public @NotNull Component m_142172_() {
        // Narration returns the same component that render draws, so spoken and shown text match.
        return this.effect.m_19482_();


    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if(button == 0){
            // Returning true marks the left click as consumed, and other buttons fall through with
            // false.
            parent.selectEffect(this.effect);
            return true;
        }
        return false;
    }
}
