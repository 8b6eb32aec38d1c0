/*
 * Per-moon settings in JSON form: horde templates and drops as data lists, plus interval, size and
 * scaling values whose defaults stay in place for keys the JSON omits.
 */
package com.garmefen.moonborne.config.data;

import com.garmefen.moonborne.config.data.json.DropDataJson;

import java.util.ArrayList;
import java.util.List;

public class MoonConfigData {
    public List<HordeTemplateData> hordeTemplates = new ArrayList<>();
    public List<DropDataJson> hordeDrops = new ArrayList<>();

    public int minHordeIntervalSeconds=20;
    public int maxHordeIntervalSeconds=120;

    public int minHordeMobs=5;
    public int maxHordeMobs=20;
    public boolean equipment=false;
    public boolean enchants=false;
    public int totemFailChance=0;
    public double damageMultiplier=1;
    public double healthMultiplier=1;
    public double expMultiplier=1;
}
