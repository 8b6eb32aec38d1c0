/*
 * Builds the shared Cloth Config screen for one special moon from a MoonConfigState, a display
 * name and two callbacks. One callback copies the state into the moon's own config section and the
 * other into the mobKill section. Horde numbers, multipliers, equipment flags and totem fail
 * chance are written into the state by entry save consumers, and the saving runnable then invokes
 * both callbacks and persists the config. Templates, drops and mob kill actions are edited on
 * separate screens that write into the same state object and persist as soon as they commit.
 */
package com.garmefen.moonborne.client.screens.configs;

import com.garmefen.moonborne.client.entrys.NavigationButtonEntry;
import com.garmefen.moonborne.client.screens.editor.MoonMobKillScreen;
import com.garmefen.moonborne.client.screens.lists.DropListScreen;
import com.garmefen.moonborne.client.screens.lists.TemplateListScreen;
import com.garmefen.moonborne.client.screens.state.MoonConfigState;
import com.garmefen.moonborne.config.ClientConfigManager;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla base de configuración para cada luna.
 */
public class MoonConfigScreen {

    /**
     * moonName feeds the title, the category and the totem tooltip, so "Crimson" gives the title
     * "Crimson Moon". This method only invokes saveConsumer and saveMobKill, so any state the
     * callbacks do not copy into the config is not saved.
     */
    public static Screen create(Screen parent, MoonConfigState state, String moonName, Consumer<MoonConfigState> saveConsumer, Consumer<MoonConfigState> saveMobKill) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.m_237113_(moonName + " Moon"));

        ConfigCategory moon = builder.getOrCreateCategory(Component.m_237113_(moonName + " Config"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // The minimum and maximum intervals share the 1 to 3600 second limits, but each field
        // checks only its own value.
        moon.addEntry(entryBuilder.startIntField(Component.m_237113_("Minimum Horde Interval Seconds"), state.minHordeIntervalSeconds)
                .setDefaultValue(30)
                .setMin(1)
                .setMax(3600)
                .setSaveConsumer(value -> state.minHordeIntervalSeconds = value)
                .setTooltip(Component.m_237113_("Minimum time between horde spawns."))
                .build());

        moon.addEntry(entryBuilder.startIntField(Component.m_237113_("Maximum Horde Interval Seconds"), state.maxHordeIntervalSeconds)
                .setDefaultValue(120)
                .setMin(1)
                .setMax(3600)
                .setSaveConsumer(value -> state.maxHordeIntervalSeconds = value)
                .setTooltip(Component.m_237113_("Maximum time between horde spawns."))
                .build());

        moon.addEntry(entryBuilder.startIntField(Component.m_237113_("Minimum Horde Mobs"), state.minHordeMobs)
                .setDefaultValue(5)
                .setMin(1)
                .setMax(100)
                .setSaveConsumer(value -> state.minHordeMobs = value)
                .setTooltip(Component.m_237113_("Minimum amount of mobs spawned in a horde."))
                .build());

        // This field accepts up to 200, while the minimum field stops at 100.
        moon.addEntry(entryBuilder.startIntField(Component.m_237113_("Maximum Horde Mobs"), state.maxHordeMobs)
                .setDefaultValue(20)
                .setMin(1)
                .setMax(200)
                .setSaveConsumer(value -> state.maxHordeMobs = value)
                .setTooltip(Component.m_237113_("Maximum amount of mobs spawned in a horde."))
                .build());

        // All three multipliers accept 0.1 to 10.0 and default to 1.0, so the field rejects zero.
        moon.addEntry(entryBuilder.startDoubleField(Component.m_237113_("Damage Multiplier"), state.damageMultiplier)
                .setDefaultValue(1.0D)
                .setMin(0.1D)
                .setMax(10.0D)
                .setSaveConsumer(value -> state.damageMultiplier = value)
                .setTooltip(Component.m_237113_("Damage multiplier applied to horde mobs."))
                .build());

        moon.addEntry(entryBuilder.startDoubleField(Component.m_237113_("Health Multiplier"), state.healthMultiplier)
                .setDefaultValue(1.0D)
                .setMin(0.1D)
                .setMax(10.0D)
                .setSaveConsumer(value -> state.healthMultiplier = value)
                .setTooltip(Component.m_237113_("Health multiplier applied to horde mobs."))
                .build());

        moon.addEntry(entryBuilder.startDoubleField(Component.m_237113_("Experience Multiplier"), state.expMultiplier)
                .setDefaultValue(1.0D)
                .setMin(0.1D)
                .setMax(10.0D)
                .setSaveConsumer(value -> state.expMultiplier = value)
                .setTooltip(Component.m_237113_("Experience multiplier from horde mobs."))
                .build());

        moon.addEntry(entryBuilder.startBooleanToggle(Component.m_237113_("Enable Equipment"), state.equipment)
                .setDefaultValue(false)
                .setSaveConsumer(value -> state.equipment = value)
                .setTooltip(Component.m_237113_("Allows horde mobs to spawn with equipment."))
                .build());

        moon.addEntry(entryBuilder.startBooleanToggle(Component.m_237113_("Enable Enchants"), state.enchants)
                .setDefaultValue(false)
                .setSaveConsumer(value -> state.enchants = value)
                .setTooltip(Component.m_237113_("Allows horde equipment to have enchantments."))
                .build());

        // Entered as a whole percent from 0 to 100, not as a fraction.
        moon.addEntry(entryBuilder.startIntField(Component.m_237113_("Totem Fail Chance (%)"), state.totemFailChance)
                .setDefaultValue(0)
                .setMin(0)
                .setMax(100)
                .setSaveConsumer(value -> state.totemFailChance = value)
                .setTooltip(Component.m_237113_("Chance for a Totem of Undying to fail during " + moonName + " Moon"))
                .build());

        // When the template list screen commits, the callback replaces state.templates, applies
        // the whole state to the moon section and saves at once. Field values typed on this screen
        // but not yet saved have not reached state, because entry save consumers run only on Save,
        // so this path does not write them.
        moon.addEntry(new NavigationButtonEntry(Component.m_237113_("Horde Templates"), Component.m_237113_("Open"),
                () -> Minecraft.m_91087_().m_91152_(new TemplateListScreen(Minecraft.m_91087_().f_91080_, state.templates,
                        values -> {
                            state.templates = values;
                            saveConsumer.accept(state);
                            ClientConfigManager.save();
                        }))));

        // Drops follow the same path as templates: the list in state is replaced, the whole state
        // is applied, and the config is persisted.
        moon.addEntry(new NavigationButtonEntry(Component.m_237113_("Horde Drops"), Component.m_237113_("Open"),
                () -> Minecraft.m_91087_().m_91152_(new DropListScreen(Minecraft.m_91087_().f_91080_, state.drops,
                        values -> {
                            state.drops = values;
                            saveConsumer.accept(state);
                            ClientConfigManager.save();
                        }))));

        // The mob kill screen receives the current lists and flags, four setters that write
        // straight into state, and a commit runnable.
        moon.addEntry(new NavigationButtonEntry(Component.m_237113_("Mob Kill Actions"), Component.m_237113_("Open"),
                () -> Minecraft.m_91087_().m_91152_(new MoonMobKillScreen(Minecraft.m_91087_().f_91080_, moonName,
                        state.punishments, state.benefits, state.punishmentsEnabled, state.benefitsEnabled,
                        value -> state.punishmentsEnabled = value, value -> state.benefitsEnabled = value,
                        list -> state.punishments = list, list -> state.benefits = list,
                        () -> {
                            // Only the mob kill part is applied here, through saveMobKill. The
                            // moon's own section keeps its last saved values.
                            saveMobKill.accept(state);
                            ClientConfigManager.save();
                        }))));

        // Both callbacks run here, so list and mob kill edits already committed from the
        // sub-screens are written again, along with the field values the save consumers just
        // collected.
        builder.setSavingRunnable(() -> {
            saveConsumer.accept(state);
            saveMobKill.accept(state);
            ClientConfigManager.save();
        });

        return builder.build();
    }
}
