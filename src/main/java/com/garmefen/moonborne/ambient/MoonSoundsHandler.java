/*
 * Plays an ambient sound at the local player at random intervals while a moon is active, driven by
 * the END phase of each client tick. A shared static countdown gates playback. It decrements only
 * on ticks where a moon is active, so it pauses rather than resets while the moon is NONE.
 */
package com.garmefen.moonborne.ambient;

import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.data.ClientMoonData;
import com.garmefen.moonborne.enums.MoonType;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MoonBorne.MODID, value = Dist.CLIENT,bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MoonSoundsHandler {

        /**
         * Starts at 0, so the first tick with an active moon plays a sound at once. After each
         * sound it becomes 240 plus nextInt(161), which gives 240 to 400 ticks.
         */
        private static int ticksUntilNextSound = 0;

        private static final Random RANDOM = new Random();

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;

            if (ClientMoonData.getMoon() == MoonType.NONE) return;

            // Countdown
            if (ticksUntilNextSound > 0) {
                ticksUntilNextSound--;
                return;
            }

            Minecraft mc = Minecraft.m_91087_();

            LocalPlayer player = mc.f_91074_;

            // When there is no player the timer is not reset, so playback is tried again on the
            // next tick.
            if (player == null) return;

            // Subtle ambient sound
            float volume = 0.5f + RANDOM.nextFloat() * 0.1f;
            // Volume lands between 0.5 and 0.6, and pitch between 0.6 and 0.85.
            float pitch = 0.6f + RANDOM.nextFloat() * 0.25f;

            player.m_6330_(SoundEvents.f_11689_.get(), SoundSource.AMBIENT, volume, pitch);

            // Reset timer (12-20 seconds)
            ticksUntilNextSound = 240 + RANDOM.nextInt(161);
        }
}
