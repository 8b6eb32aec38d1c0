/*
 * Groups mob-kill settings per moon colour: crimson, cobalt and purple each get a punishments
 * toggle and list and a benefits toggle and list. All toggles start false, and each list starts as
 * its own result of createDefaultActions, so no two lists share entries.
 * RuntimeMobKillConfig.loadFrom later copies these toggles and lists into runtime form.
 */
package com.garmefen.moonborne.config.data.actions;

import com.garmefen.moonborne.enums.MobKillActions;

import java.util.ArrayList;
import java.util.List;

public class MobKillConfigData {

    public boolean enableCrimsonPunishmentsOnKilling = false;
    public List<MobKillActionData> crimsonPunishments = createDefaultActions();

    public boolean enableCrimsonBenefitsOnKilling = false;
    public List<MobKillActionData> crimsonBenefits = createDefaultActions();

    public boolean enableCobaltPunishmentsOnKilling = false;
    public List<MobKillActionData> cobaltPunishments = createDefaultActions();

    public boolean enableCobaltBenefitsOnKilling = false;
    public List<MobKillActionData> cobaltBenefits = createDefaultActions();

    public boolean enablePurplePunishmentsOnKilling = false;
    public List<MobKillActionData> purplePunishments = createDefaultActions();

    public boolean enablePurpleBenefitsOnKilling = false;
    public List<MobKillActionData> purpleBenefits = createDefaultActions();

    /**
     * Builds one disabled entry with parameter 0 and chance 0 for each MobKillActions constant, in
     * declaration order; every call makes a new list with new entries.
     */
    public static List<MobKillActionData> createDefaultActions() {
        List<MobKillActionData> actions = new ArrayList<>();

        for(MobKillActions action : MobKillActions.values()) {
            actions.add(new MobKillActionData(action, false, 0, 0));
        }

        return actions;
    }
}
