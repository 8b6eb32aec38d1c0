// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** The client's copy of a world; its time is copied from the server each client tick. */
public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /**
     * Star brightness: 0 through the day, rising after sunset to 0.5 around midnight and falling
     * again before sunrise (0.5 * clamp(-2 sin(2 pi t / 24000), 0, 1) for the time of day t).
     */
    public float getStarBrightness(float partialTick) {
        // Minecraft's curve differs: it squares a clamped cosine term.
        double timeOfDay = ((getDayTime() % 24000L) + partialTick) / 24000.0;
        double night = -2.0 * Math.sin(2.0 * Math.PI * timeOfDay);
        return (float) (0.5 * Math.max(0.0, Math.min(1.0, night)));
    }

    public float m_104811_(float partialTick) {
        return getStarBrightness(partialTick);
    }
}
