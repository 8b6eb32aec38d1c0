package com.garmefen.moonborne.config;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

/**
 * Mutable effect entry: the effect, its duration in ticks and its amplifier (0 is level I).
 */
public class EffectData {
    private MobEffect effect;
    /**
     * Ticks, at 20 a second: 200 is 10 seconds.
     */
    private int duration;
    /**
     * Amplifier 2 shows as level III.
     */
    private int amplifier;

    public EffectData(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * Placeholder entry the effect editor starts from: Speed I for 10 seconds.
     */
    public static EffectData empty() {
        return new EffectData(MobEffects.f_19596_, 200, 0);
    }

    public EffectData copy() {
        // The MobEffect is shared rather than copied; it is a registry entry.
        return new EffectData(effect, duration, amplifier);
    }

    public MobEffect getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public void setEffect(MobEffect effect) {
        this.effect = effect;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setAmplifier(int amplifier) {
        this.amplifier = amplifier;
    }
}
