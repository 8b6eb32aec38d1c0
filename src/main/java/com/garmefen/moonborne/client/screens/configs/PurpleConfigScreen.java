/*
 * Builds the Purple moon settings screen by delegating to MoonConfigScreen with a state copied
 * from the active config's purple section. Both save callbacks fetch the active config again when
 * they run, then write into its purple and shared mobKill sections.
 */
package com.garmefen.moonborne.client.screens.configs;

import com.garmefen.moonborne.client.screens.state.PurpleConfigState;
import com.garmefen.moonborne.config.ClientConfigManager;

import net.minecraft.client.gui.screens.Screen;

/**
 * Pantalla de configuración específica de la Luna Purple.
 */
public class PurpleConfigScreen {

    public static Screen create(Screen parent) {
        return MoonConfigScreen.create(
                parent,
                PurpleConfigState.fromConfig(ClientConfigManager.getActiveConfig().purple),
                "Purple",
                state -> state.applyTo(ClientConfigManager.getActiveConfig().purple),
                state -> state.applyMobKillTo(ClientConfigManager.getActiveConfig().mobKill)
        );
    }
}
