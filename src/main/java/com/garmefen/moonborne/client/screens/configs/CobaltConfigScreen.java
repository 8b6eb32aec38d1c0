/*
 * Builds the Cobalt moon settings screen by delegating to MoonConfigScreen with a state copied
 * from the active config's cobalt section. Both save callbacks fetch the active config again when
 * they run, then write into its cobalt section and its shared mobKill section.
 */
package com.garmefen.moonborne.client.screens.configs;

import com.garmefen.moonborne.client.screens.state.CobaltConfigState;
import com.garmefen.moonborne.config.ClientConfigManager;

import net.minecraft.client.gui.screens.Screen;

/**
 * Pantalla de configuración específica de la Luna Cobalto.
 */
public class CobaltConfigScreen {

    public static Screen create(Screen parent) {
        return MoonConfigScreen.create(
                parent,
                CobaltConfigState.fromConfig(ClientConfigManager.getActiveConfig().cobalt),
                "Cobalt",
                state -> state.applyTo(ClientConfigManager.getActiveConfig().cobalt),
                state -> state.applyMobKillTo(ClientConfigManager.getActiveConfig().mobKill)
        );
    }
}
