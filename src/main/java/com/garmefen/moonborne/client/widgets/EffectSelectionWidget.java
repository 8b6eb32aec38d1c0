/*
 * A searchable picker over every MobEffect in the Forge registry. The constructor copies the
 * registry once into allEffects, and updateSearch rebuilds the visible entries from that copy for
 * a typed filter. selectEffect hands the chosen effect to the onSelect callback.
 */
package com.garmefen.moonborne.client.widgets;

import com.garmefen.moonborne.client.entrys.EffectSelectionEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class EffectSelectionWidget extends ObjectSelectionList<EffectSelectionEntry> {
    private final List<MobEffect> allEffects = new ArrayList<>();
    private final Consumer<MobEffect> onSelect;

    public EffectSelectionWidget(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight,
                                 Consumer<MobEffect> onSelect) {
        super(minecraft, width, height, top, bottom, itemHeight);
        this.onSelect = onSelect;
        for (MobEffect effect : ForgeRegistries.MOB_EFFECTS) {
            allEffects.add(effect);
        }
    }

    public void updateSearch(String filter) {
        m_93516_();
        // The query is trimmed and lowercased with Locale.ROOT, so "  Speed " becomes "speed"; an
        // empty result lists every effect.
        String query = filter.trim().toLowerCase(Locale.ROOT);
        for (MobEffect effect : allEffects) {
            String name = effect.m_19482_().getString().toLowerCase(Locale.ROOT);
            ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(effect);
            // An effect with no registry key gets an empty id, so it can then match only by its
            // name text or by an empty query.
            String id = key == null ? "" : key.m_135815_().toLowerCase(Locale.ROOT);
            if (query.isEmpty() || name.contains(query) || id.contains(query)) {
                m_7085_(new EffectSelectionEntry(this, effect));
            }
        }
        m_93410_(0.0);
    }

    public void selectEffect(MobEffect effect) {
        if (onSelect != null) {
            // The callback is wrapped in a Runnable for m_6937_ rather than called directly, and a
            // null onSelect makes selection do nothing.
            Minecraft.m_91087_().m_6937_(() -> onSelect.accept(effect));
        }
    }
}
