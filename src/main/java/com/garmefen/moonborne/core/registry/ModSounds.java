/*
 * Registers the spectral howl sound event in the "moonborne" namespace. WildHuntSkill plays it
 * when a hunt is cast.
 */
package com.garmefen.moonborne.core.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "moonborne");

    public static final RegistryObject<SoundEvent> SPECTRAL_HOWL = SOUNDS.register("spectral_howl", () ->
            SoundEvent.m_262824_(
                    new ResourceLocation("moonborne", "spectral_howl")
            )
    );
}
