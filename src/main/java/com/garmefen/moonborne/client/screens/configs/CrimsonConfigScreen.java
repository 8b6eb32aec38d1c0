/*
 * Builds the Crimson moon settings screen by delegating to MoonConfigScreen with a state copied
 * from the active config's crimson section. Both save callbacks fetch the active config again when
 * they run, then write into its crimson section and its shared mobKill section.
 */
package com.garmefen.moonborne.client.screens.configs;

import com.garmefen.moonborne.client.screens.state.CrimsonConfigState;
import com.garmefen.moonborne.config.ClientConfigManager;

import net.minecraft.client.gui.screens.Screen;

/**
 * Pantalla de configuración específica de la Luna Carmesí.
 */
public class CrimsonConfigScreen {

    public static Screen create(Screen parent) {
        return MoonConfigScreen.create(
                parent,
                CrimsonConfigState.fromConfig(ClientConfigManager.getActiveConfig().crimson),
                "Crimson",
                state -> state.applyTo(ClientConfigManager.getActiveConfig().crimson),
                state -> state.applyMobKillTo(ClientConfigManager.getActiveConfig().mobKill)
        );
    }
}
