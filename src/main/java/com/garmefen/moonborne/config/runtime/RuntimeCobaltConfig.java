/*
 * Extends the shared moon runtime settings with a cobalt totem fail chance, read after the base
 * fields are loaded.
 */
package com.garmefen.moonborne.config.runtime;

import com.garmefen.moonborne.config.ConfigValidator;
import com.garmefen.moonborne.config.data.MoonConfigData;
import com.garmefen.moonborne.config.data.moons.CobaltConfigData;

public class RuntimeCobaltConfig extends RuntimeMoonConfig {

    public int totemFailChance;

    @Override
    public void loadFrom(MoonConfigData config) {
        super.loadFrom(config);

        // The cast throws ClassCastException for any other MoonConfigData subtype;
        // RuntimeConfig.reload passes the cobalt section.
        CobaltConfigData cobalt = (CobaltConfigData) config;
        totemFailChance = ConfigValidator.clamp(cobalt.totemFailChance, 0, 100);
    }
}
