/*
 * A searchable picker of entity types that also remembers a chosen mob. The constructor collects
 * every registered entity type whose category is not MISC. updateSearch rebuilds the visible
 * entries with a cap on results. selectMob and setSelectedMob record a fallback choice that
 * getSelectedMob returns when no list entry is selected.
 */
package com.garmefen.moonborne.client.widgets;

import com.garmefen.moonborne.client.entrys.MobSelectorEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.ForgeRegistries;

public class MobSelectorWidget extends ObjectSelectionList<MobSelectorEntry> {
    private final List<EntityType<? extends Mob>> allMobs = new ArrayList<>();
    private EntityType<? extends Mob> selectedMob;
    private final Consumer<EntityType<? extends Mob>> onSelect;

    public MobSelectorWidget(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight, Consumer<EntityType<? extends Mob>> onSelect) {
        super(minecraft, width, height, top, bottom, itemHeight);
        this.onSelect = onSelect;
        // Get all mob entity types
        for (EntityType<?> entityType : ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (entityType.m_20674_() != MobCategory.MISC) {
                // The category test is the only filter and the generic cast is unchecked, so
                // nothing here confirms that each kept type creates a Mob.
                @SuppressWarnings("unchecked")
                EntityType<? extends Mob> mobType = (EntityType<? extends Mob>) entityType;
                allMobs.add(mobType);
            }
        }
    }

    public void updateSearch(String filter) {
        m_93516_();
        String query = filter.trim().toLowerCase(Locale.ROOT);
        int count = 0;
        // An empty query shows up to 200 types and a non-empty one up to 30, taken in registry
        // order. If a query matched 40 types, only the first 30 would be listed.
        int maxResults = query.isEmpty() ? 200 : 30;

        for (EntityType<? extends Mob> mob : allMobs) {
            if (count >= maxResults)
                break;
            String name = getMobName(mob).toLowerCase(Locale.ROOT);
            // The id is the registry key's m_135815_() text; a type with no key gets an empty id
            // and can be matched only by name.
            String id = getMobId(mob).toLowerCase(Locale.ROOT);
            if (query.isEmpty() || name.contains(query) || id.contains(query)) {
                m_7085_(new MobSelectorEntry(this, mob));
                count++;
            }
        }

        // Only render the list background when there are entries
        boolean hasEntries = this.m_5773_() > 0;
        this.m_93488_(hasEntries);
        this.m_93496_(hasEntries);
        this.m_93410_(0.0);
    }

    private String getMobName(EntityType<?> mobType) {
        return mobType.m_20676_().getString();
    }

    private String getMobId(EntityType<?> mobType) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(mobType);
        return key == null ? "" : key.m_135815_();
    }

    public void setSelectedMob(EntityType<? extends Mob> mob) {
        this.selectedMob = mob;
    }

    public EntityType<? extends Mob> getSelectedMob() {
        var selected = m_93511_();
        // A selected list entry takes precedence over the stored selectedMob, which is returned
        // only when m_93511_ gives null.
        if (selected != null) {
            return selected.getMob();
        }
        return selectedMob;
    }

    public void selectMob(EntityType<? extends Mob> mob) {
        this.selectedMob = mob;
        if (onSelect != null) {
            // Unlike the effect and item pickers, the callback runs immediately on the calling
            // thread.
            onSelect.accept(mob);
        }
    }
}
