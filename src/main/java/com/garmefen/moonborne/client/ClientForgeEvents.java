/*
 * Runs on the client's Forge event bus and, once per client tick, turns a press of the config key
 * into opening the general config screen.
 */
package com.garmefen.moonborne.client;

import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.client.screens.configs.GeneralConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MoonBorne.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientForgeEvents {

    /**
     * A press of the config key opens the general config screen on top of the current screen.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in both the START and END phases; acting only at END keeps this to
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        // consumeClick takes one queued press per call, so two quick presses are handled over two
        // ticks.
        if (ClientKeyMapping.OPEN_CONFIG.consumeClick()) {
            Minecraft minecraft = Minecraft.m_91087_();
            minecraft.m_91152_(GeneralConfigScreen.create(minecraft.f_91080_));
        }
    }
}
