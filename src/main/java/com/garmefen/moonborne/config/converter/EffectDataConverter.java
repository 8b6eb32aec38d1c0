/*
 * Resolves an EffectDataJson's effect id through the Forge mob effect registry and builds an
 * EffectData, throwing IllegalArgumentException when the lookup returns null.
 */
package com.garmefen.moonborne.config.converter;

import com.garmefen.moonborne.config.EffectData;
import com.garmefen.moonborne.config.data.json.EffectDataJson;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class EffectDataConverter {
    public static EffectData convert(EffectDataJson data) {
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(
                new ResourceLocation(data.effect)
        );

        if (effect == null) {
            throw new IllegalArgumentException(
                    "Unknown mob effect: " + data.effect
            );
        }

        // Duration and amplifier are copied without range checks.
        return new EffectData(
                effect,
                data.duration,
                data.amplifier
        );
    }
}
