/*
 * Gives the spectral wolf entity type its default attributes during mod loading, which the mod
 * load test checks through DefaultAttributes.
 */
package com.garmefen.moonborne.events;

import com.garmefen.moonborne.core.registry.ModEntities;
import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "moonborne", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBusEvents {

    /**
     * Every living entity type needs its default attributes, or it cannot be spawned.
     */
    @SubscribeEvent
    public static void onAttributeCreation(EntityAttributeCreationEvent event) {
        // The builder comes from SpectralWolfEntity.m_30425_() and is built once here; the
        // resulting supplier is stored for that type.
        event.put(ModEntities.SPECTRAL_WOLF.get(), SpectralWolfEntity.m_30425_().build());
    }
}
