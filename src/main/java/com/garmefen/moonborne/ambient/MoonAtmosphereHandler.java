/*
 * Client-side Forge-bus listeners that restyle fog whenever ClientMoonData reports a moon other
 * than NONE. The fog colour handler picks a fixed RGB for each moon type, scales it by the level
 * value held in nightFactor, and writes the result over the computed colour. The fog shape handler
 * pulls both fog planes in close and switches to a spherical shape. Both handlers return early
 * when no client level is loaded, and vanilla fog is then left untouched.
 */
package com.garmefen.moonborne.ambient;

import com.mojang.blaze3d.shaders.FogShape;
import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.data.ClientMoonData;
import com.garmefen.moonborne.enums.MoonType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MoonBorne.MODID,value = Dist.CLIENT,bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MoonAtmosphereHandler {

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        ClientLevel level = mc.f_91073_;

        if (ClientMoonData.getMoon() == MoonType.NONE) return;

        // Worked example: CRIMSON with nightFactor 0.5 gives r 0.10, g 0.01 and b 0.025.
        float nightFactor = level.m_104811_(1.0F);

        float r = 0.0F, g = 0.0F, b = 0.0F;

        // A moon other than NONE that has no case here keeps r, g and b at 0, so the fog colour is
        // set to black.
        switch (ClientMoonData.getMoon()) {
            case COBALT -> {
                r = 0.08F;
                g = 0.08F;
                b = 0.12F;
            }
            case PURPLE -> {
                r = 0.12F;
                g = 0.05F;
                b = 0.15F;
            }
            case CRIMSON -> {
                r = 0.20F;
                g = 0.02F;
                b = 0.05F;
            }
        }

        // Apply intensity
        r *= nightFactor;
        g *= nightFactor;
        b *= nightFactor;

        // Override atmosphere color
        event.setRed(r);
        event.setGreen(g);
        event.setBlue(b);
    }

    @SubscribeEvent
    public static void onComputeFogShape(ViewportEvent.RenderFog event) {

        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91073_ == null) return;

        MoonType moon = ClientMoonData.getMoon();

        if (moon == MoonType.NONE) return;

        // Shorten visible fog distance
        event.setNearPlaneDistance(30.0F);
        event.setFarPlaneDistance(45.0F);

        // Make fog spherical
        event.setFogShape(FogShape.SPHERE);

        // Forge applies the plane and shape values set on RenderFog only when the event is
        // cancelled, so without this line the changes above would have no effect.
        event.setCanceled(true);
    }
}
