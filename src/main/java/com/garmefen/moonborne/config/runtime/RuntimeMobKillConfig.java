/*
 * Turns a MobKillConfigData into runtime form: loadFrom copies the six per-moon punishment and
 * benefit toggles, then converts each of the six action lists into a new list of
 * RuntimeMobKillAction. Values are copied without range checks, and each load replaces the list
 * fields, so a list fetched before a reload keeps the old actions.
 */
package com.garmefen.moonborne.config.runtime;

import com.garmefen.moonborne.config.data.actions.MobKillActionData;
import com.garmefen.moonborne.config.data.actions.MobKillConfigData;

import java.util.ArrayList;
import java.util.List;

public class RuntimeMobKillConfig {

    public boolean enableCrimsonPunishmentsOnKilling;
    public boolean enableCrimsonBenefitsOnKilling;

    public boolean enableCobaltPunishmentsOnKilling;
    public boolean enableCobaltBenefitsOnKilling;

    public boolean enablePurplePunishmentsOnKilling;
    public boolean enablePurpleBenefitsOnKilling;

    /**
     * Starting empty means reads before the first loadFrom find no actions rather than null.
     */
    public List<RuntimeMobKillAction> crimsonPunishments = new ArrayList<>();
    public List<RuntimeMobKillAction> crimsonBenefits = new ArrayList<>();

    public List<RuntimeMobKillAction> cobaltPunishments = new ArrayList<>();
    public List<RuntimeMobKillAction> cobaltBenefits = new ArrayList<>();

    public List<RuntimeMobKillAction> purplePunishments = new ArrayList<>();
    public List<RuntimeMobKillAction> purpleBenefits = new ArrayList<>();

    public void loadFrom(MobKillConfigData config) {
        this.enableCrimsonPunishmentsOnKilling = config.enableCrimsonPunishmentsOnKilling;
        this.enableCrimsonBenefitsOnKilling = config.enableCrimsonBenefitsOnKilling;

        this.enableCobaltPunishmentsOnKilling = config.enableCobaltPunishmentsOnKilling;
        this.enableCobaltBenefitsOnKilling = config.enableCobaltBenefitsOnKilling;

        this.enablePurplePunishmentsOnKilling = config.enablePurplePunishmentsOnKilling;
        this.enablePurpleBenefitsOnKilling = config.enablePurpleBenefitsOnKilling;

        // Each list is rebuilt from its own data list; a null data list makes convertActions throw
        // NullPointerException from the enhanced for loop.
        this.crimsonPunishments = convertActions(config.crimsonPunishments);
        this.crimsonBenefits = convertActions(config.crimsonBenefits);

        this.cobaltPunishments = convertActions(config.cobaltPunishments);
        this.cobaltBenefits = convertActions(config.cobaltBenefits);

        this.purplePunishments = convertActions(config.purplePunishments);
        this.purpleBenefits = convertActions(config.purpleBenefits);
    }

    /**
     * Keeps the data order and makes one new runtime object per entry, so later edits to the data
     * objects do not reach the runtime list; an empty input yields an empty list.
     */
    private List<RuntimeMobKillAction> convertActions(List<MobKillActionData> actions) {
        List<RuntimeMobKillAction> result = new ArrayList<>();

        for (MobKillActionData data : actions) {
            result.add(new RuntimeMobKillAction(data.action, data.enabled, data.parameter, data.chance));
        }

        return result;
    }
}
