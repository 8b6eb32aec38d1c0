/*
 * JSON form of a horde template, with the entity and effects held as id strings that
 * ConfigConverter and HordeTemplateConverter resolve against the Forge registries.
 */
package com.garmefen.moonborne.config.data;

import com.garmefen.moonborne.config.data.json.EffectDataJson;

import java.util.ArrayList;
import java.util.List;

public class HordeTemplateData {
    public String entity;
    public int minCount;
    public int maxCount;
    /**
     * Starts as an empty list, so a JSON entry without this key converts to no effects instead of
     * failing on null.
     */
    public List<EffectDataJson> mobEffects = new ArrayList<>();
    public List<EffectDataJson> playerEffects = new ArrayList<>();

    public HordeTemplateData() {
    }

    public HordeTemplateData(
            String entity,
            int minCount,
            int maxCount,
            List<EffectDataJson> mobEffects,
            List<EffectDataJson> playerEffects
    ) {
        this.entity = entity;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.mobEffects = mobEffects;
        this.playerEffects = playerEffects;
    }
}
