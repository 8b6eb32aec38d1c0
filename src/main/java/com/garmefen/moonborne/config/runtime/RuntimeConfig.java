/*
 * Keeps one static runtime instance per config section and refreshes them all from
 * ConfigManager.CONFIG when reload runs. Until the first reload they hold Java defaults: zero,
 * false and empty lists.
 */
package com.garmefen.moonborne.config.runtime;

import com.garmefen.moonborne.config.ConfigManager;

public class RuntimeConfig {

    public static RuntimeGeneralConfig general = new RuntimeGeneralConfig();
    public static RuntimeCrimsonConfig crimson = new RuntimeCrimsonConfig();
    public static RuntimeCobaltConfig cobalt = new RuntimeCobaltConfig();
    public static RuntimePurpleConfig purple = new RuntimePurpleConfig();
    public static RuntimeMobKillConfig mobKill = new RuntimeMobKillConfig();

    /**
     * Each loadFrom overwrites fields of the existing instance, so code holding
     * RuntimeConfig.cobalt sees the new values, while list fields are swapped for new lists rather
     * than refilled.
     */
    public static void reload() {
        crimson.loadFrom(ConfigManager.CONFIG.crimson);
        cobalt.loadFrom(ConfigManager.CONFIG.cobalt);
        purple.loadFrom(ConfigManager.CONFIG.purple);
        general.loadFrom(ConfigManager.CONFIG.general);
        mobKill.loadFrom(ConfigManager.CONFIG.mobKill);
    }
}
