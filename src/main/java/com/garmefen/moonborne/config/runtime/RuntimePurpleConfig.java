/*
 * Extends the shared moon runtime settings with a purple totem fail chance, read after the base
 * fields are loaded.
 */
package com.garmefen.moonborne.config.runtime;

import com.garmefen.moonborne.config.ConfigValidator;
import com.garmefen.moonborne.config.data.MoonConfigData;
import com.garmefen.moonborne.config.data.moons.PurpleConfigData;

public class RuntimePurpleConfig extends RuntimeMoonConfig {

    public int totemFailChance;

    @Override
    public void loadFrom(MoonConfigData config) {
        super.loadFrom(config);

        // The cast throws ClassCastException for any other MoonConfigData subtype;
        // RuntimeConfig.reload passes the purple section.
        PurpleConfigData purple = (PurpleConfigData) config;
        totemFailChance = ConfigValidator.clamp(purple.totemFailChance, 0, 100);
    }
}
