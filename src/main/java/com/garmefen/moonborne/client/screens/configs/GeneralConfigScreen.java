/*
 * Builds the Cloth Config screen for the general moon settings, with buttons that open the three
 * per-moon screens. Values are copied from the active config's general section into a
 * GeneralConfigState. On save, each entry's save consumer writes its widget value into that state.
 * The saving runnable then normalizes the fixed and ranged mode flags, applies the state to the
 * active config and persists it through ClientConfigManager.save, so edits reach the config only
 * when the screen is saved.
 */
package com.garmefen.moonborne.client.screens.configs;

import com.garmefen.moonborne.client.entrys.NavigationButtonEntry;
import com.garmefen.moonborne.client.screens.state.GeneralConfigState;
import com.garmefen.moonborne.config.ClientConfigManager;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla de configuración general de MoonBorne.
 */
public class GeneralConfigScreen {

    public static Screen create(Screen parent) {
        // Widgets show this working copy, and the active config is untouched until the saving
        // runnable calls applyTo.
        GeneralConfigState state = GeneralConfigState.fromConfig(ClientConfigManager.getActiveConfig().general);

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.m_237113_("MoonBorne"));

        ConfigCategory general = builder.getOrCreateCategory(Component.m_237113_("General"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // On save, Cloth Config runs the entries' save consumers in the order they were added,
        // then the saving runnable. This toggle is added first, so with both modes on, fixed wins:
        // this consumer sets ranged true and fixed false, then the fixed consumer sets fixed true
        // and ranged false.
        general.addEntry(entryBuilder.startBooleanToggle(Component.m_237113_("Ranged Days Until Special"), state.rangedDaysUntilSpecial)
                .setDefaultValue(false)
                .setSaveConsumer(value -> {
                    state.rangedDaysUntilSpecial = value;
                    if (value) state.fixedDaysUntilSpecial = false;
                })
                .setTooltip(Component.m_237113_("Allows special moons to happen in a random range of days."))
                .build());

        // With ranged on and fixed off, this consumer receives false and leaves ranged alone, so
        // ranged is kept. With both off, both stay false until the saving runnable turns fixed
        // back on.
        general.addEntry(entryBuilder.startBooleanToggle(Component.m_237113_("Fixed Days Until Special"), state.fixedDaysUntilSpecial)
                .setDefaultValue(true)
                .setSaveConsumer(value -> {
                    state.fixedDaysUntilSpecial = value;
                    if (value) state.rangedDaysUntilSpecial = false;
                })
                .setTooltip(Component.m_237113_("Makes special moons occur after an exact amount of days. (If you have Ranged activated, Fixed will be chosen by default)"))
                .build());

        general.addEntry(entryBuilder.startIntField(Component.m_237113_("Moon Interval Days"), state.moonIntervalDays)
                .setDefaultValue(3)
                .setMin(1)
                .setMax(60)
                .setSaveConsumer(value -> state.moonIntervalDays = value)
                .setTooltip(Component.m_237113_("Days between each special moon when fixed mode is enabled."))
                .build());

        // The two range bounds share the 1 to 60 limits of the fixed interval, and each field
        // checks only its own value.
        general.addEntry(entryBuilder.startIntField(Component.m_237113_("Minimum Moon Interval Days"), state.minMoonIntervalDays)
                .setDefaultValue(2)
                .setMin(1)
                .setMax(60)
                .setSaveConsumer(value -> state.minMoonIntervalDays = value)
                .setTooltip(Component.m_237113_("Minimum days before a random special moon can happen."))
                .build());

        general.addEntry(entryBuilder.startIntField(Component.m_237113_("Maximum Moon Interval Days"), state.maxMoonIntervalDays)
                .setDefaultValue(5)
                .setMin(1)
                .setMax(60)
                .setSaveConsumer(value -> state.maxMoonIntervalDays = value)
                .setTooltip(Component.m_237113_("Maximum days before a random special moon can happen."))
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.m_237113_("Creepers Always Spawn Charged"), state.creepersAlwaysSpawnCharged)
                .setDefaultValue(false)
                .setSaveConsumer(value -> state.creepersAlwaysSpawnCharged = value)
                .setTooltip(Component.m_237113_("Makes all creepers spawn charged during special moons."))
                .build());

        // Accepts 3.0 to 30.0. The value is stored whether or not the charged-creeper toggle is
        // on.
        general.addEntry(entryBuilder.startDoubleField(Component.m_237113_("Creeper Explosion Power"), state.creeperExplosionPower)
                .setDefaultValue(6.0D)
                .setMin(3.0D)
                .setMax(30.0D)
                .setSaveConsumer(value -> state.creeperExplosionPower = value)
                .setTooltip(Component.m_237113_("Explosion strength of charged creepers. works when creepersAlwaysSpawnCharged is enabled "))
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.m_237113_("Creepers Can Spawn With Invisibility"), state.canCreeperSpawnWithInvisibility)
                .setDefaultValue(false)
                .setSaveConsumer(value -> state.canCreeperSpawnWithInvisibility = value)
                .setTooltip(Component.m_237113_("Allows creepers to spawn with invisibility effect."))
                .build());

        // The minimum equals the default of 10.0, so the radius can only be raised, up to 30.0.
        general.addEntry(entryBuilder.startDoubleField(Component.m_237113_("Horde Spawn Radius"), state.hordeSpawnRadius)
                .setDefaultValue(10.0D)
                .setMin(10.0D)
                .setMax(30.0D)
                .setSaveConsumer(value -> state.hordeSpawnRadius = value)
                .setTooltip(Component.m_237113_("Maximum radius around the player where horde mobs can spawn."))
                .build());

        // Each moon weight is limited to 0 to 100 on its own, and the three need not sum to any
        // total. The defaults 55, 67 and 57 add to 179.
        general.addEntry(entryBuilder.startDoubleField(Component.m_237113_("Crimson Moon Weight"), state.crimsonMoonWeight)
                .setDefaultValue(55.0D)
                .setMin(0.0D)
                .setMax(100.0D)
                .setSaveConsumer(value -> state.crimsonMoonWeight = value)
                .setTooltip(Component.m_237113_("Weight used when randomly selecting the Crimson Moon."))
                .build());

        general.addEntry(entryBuilder.startDoubleField(Component.m_237113_("Cobalt Moon Weight"), state.cobaltMoonWeight)
                .setDefaultValue(67.0D)
                .setMin(0.0D)
                .setMax(100.0D)
                .setSaveConsumer(value -> state.cobaltMoonWeight = value)
                .setTooltip(Component.m_237113_("Weight used when randomly selecting the Cobalt Moon."))
                .build());

        general.addEntry(entryBuilder.startDoubleField(Component.m_237113_("Purple Moon Weight"), state.purpleMoonWeight)
                .setDefaultValue(57.0D)
                .setMin(0.0D)
                .setMax(100.0D)
                .setSaveConsumer(value -> state.purpleMoonWeight = value)
                .setTooltip(Component.m_237113_("Weight used when randomly selecting the Purple Moon."))
                .build());

        // Each button builds a new moon screen at click time, so that screen reads the active
        // config as it is then. The moon screens persist through their own saving runnables, not
        // through this screen's Save.
        general.addEntry(new NavigationButtonEntry(Component.m_237113_("Crimson Moon"), Component.m_237113_("Open"),
                () -> Minecraft.m_91087_().m_91152_(CrimsonConfigScreen.create(Minecraft.m_91087_().f_91080_))));
        general.addEntry(new NavigationButtonEntry(Component.m_237113_("Cobalt Moon"), Component.m_237113_("Open"),
                () -> Minecraft.m_91087_().m_91152_(CobaltConfigScreen.create(Minecraft.m_91087_().f_91080_))));
        general.addEntry(new NavigationButtonEntry(Component.m_237113_("Purple Moon"), Component.m_237113_("Open"),
                () -> Minecraft.m_91087_().m_91152_(PurpleConfigScreen.create(Minecraft.m_91087_().f_91080_))));

        // Runs after every entry's save consumer has written into state, so these checks see the
        // final toggle values.
        builder.setSavingRunnable(() -> {
            // If both modes ended up off, fixed is switched on so that one mode is always
            // selected.
            if (!state.fixedDaysUntilSpecial && !state.rangedDaysUntilSpecial) {
                state.fixedDaysUntilSpecial = true;
            }

            // With the check above, this leaves exactly one mode on. When both are on, fixed is
            // kept, as the fixed toggle's tooltip states.
            if (state.fixedDaysUntilSpecial && state.rangedDaysUntilSpecial) {
                state.rangedDaysUntilSpecial = false;
            }
            // The state must be copied into the active config before save runs. In the reverse
            // order, the old values would be persisted.
            state.applyTo(ClientConfigManager.getActiveConfig().general);
            ClientConfigManager.save();
        });

        return builder.build();
    }
}
