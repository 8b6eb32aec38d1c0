/*
 * One row of TemplateListWidget that summarises a HordeTemplate on three lines: the mob taken from
 * its entity-type registry key, the spawn count range, and how many mob and player effects it
 * carries. A click with any mouse button makes the row pass itself to the parent's m_6987_, and
 * the base class then decides whether the click counts as handled. The row draws with the
 * Minecraft instance passed to its constructor, not a looked-up one.
 */
package com.garmefen.moonborne.client.entrys;

import com.garmefen.moonborne.client.widgets.TemplateListWidget;
import com.garmefen.moonborne.config.HordeTemplate;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class TemplateListEntry extends ObjectSelectionList.Entry<TemplateListEntry> {
    private final HordeTemplate template;
    private final Minecraft minecraft;
    private final TemplateListWidget parent;

    public TemplateListEntry(HordeTemplate template, Minecraft minecraft, TemplateListWidget parent) {
        this.template = template;
        this.minecraft = minecraft;
        this.parent = parent;
    }

    public HordeTemplate getTemplate() {
        return template;
    }

    @Override
    public void m_6311_(@NotNull GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
        // Lines are stacked 15 pixels apart, at top+5, top+20 and top+35, and all start 5 pixels
        // in.
        int textStart = left + 5;

        // Render mob type
        ResourceLocation mobId = Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.getKey(template.getEntityType()));
        // The requireNonNull above throws if the template's entity type has no registry key, which
        // aborts the render call for this row.
        String mobName = mobId.m_135815_();
        // The drawn text is whatever m_135815_ returns for that key, not the entity's display
        // name.
        guiGraphics.m_280488_(minecraft.f_91062_, mobName, textStart, top + 5, 0xFFFFFF);

        // Render spawn count
        guiGraphics.m_280488_(minecraft.f_91062_,
                "Count: " + template.getMinCount() + "-" + template.getMaxCount(),
                textStart, top + 20, 0xAAAAAA);

        // Render effect info
        guiGraphics.m_280488_(minecraft.f_91062_,
                "Mob Effects: " + template.getMobEffects().size() + " | Player Effects: " + template.getPlayerEffects().size(), textStart, top + 35, 0xAAAAAA);
    }

    @Override
    public @NotNull Component m_142172_() {
        return Component.m_237113_("Template");
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike the left-click-only entries, this row is selected for every button. The selection
        // happens before super returns its result.
        parent.m_6987_(this);
        return super.m_6375_(mouseX, mouseY, button);
    }
}
