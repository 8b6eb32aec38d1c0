package com.garmefen.moonborne.config.data.json;

/**
 * Serialized effect entry; the effect is a registry id string such as "minecraft:strength", the
 * duration is in ticks.
 */
public class EffectDataJson {

    public String effect;
    public int duration;
    public int amplifier;

    /**
     * Fields are set one by one after this; until then, effect is null and the numbers are 0.
     */
    public EffectDataJson() {}

    public EffectDataJson(String effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
