/*
 * Handles two mod-bus registration events on the client: it adds the mod's key mappings and binds
 * the spectral wolf entity type to its renderer.
 */
package com.garmefen.moonborne.client;

import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.client.render.SpectralWolfRenderer;
import com.garmefen.moonborne.core.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MoonBorne.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        ClientKeyMapping.register(event);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference is a provider that the game calls later with its renderer
        // context; no renderer is built during this event.
        event.registerEntityRenderer(ModEntities.SPECTRAL_WOLF.get(), SpectralWolfRenderer::new);
    }
}
