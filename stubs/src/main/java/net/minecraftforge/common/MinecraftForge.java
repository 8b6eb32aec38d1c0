// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game ("FORGE") bus: ticks, entity, player, command and client events. */
    public static final IEventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }
}
