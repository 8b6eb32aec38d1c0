/*
 * Root of the config that ConfigSerializer reads and writes, grouping three moon sections, general
 * settings and mob-kill settings; each section is constructed up front, so none is null on a fresh
 * instance.
 */
package com.garmefen.moonborne.config.data;

import com.garmefen.moonborne.config.data.actions.MobKillConfigData;
import com.garmefen.moonborne.config.data.moons.CobaltConfigData;
import com.garmefen.moonborne.config.data.moons.CrimsonConfigData;
import com.garmefen.moonborne.config.data.moons.PurpleConfigData;

public class MoonborneConfigData {
    public CrimsonConfigData crimson =new CrimsonConfigData();
    public CobaltConfigData cobalt=new CobaltConfigData();
    public PurpleConfigData purple=new PurpleConfigData();
    public GeneralConfigData general=new GeneralConfigData();
    public MobKillConfigData mobKill=new MobKillConfigData();
}
