// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

/** The loading context of the mod being constructed: gives the mod its own event bus. */
public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private IEventBus modEventBus;

    private FMLJavaModLoadingContext() {
    }

    public static FMLJavaModLoadingContext get() {
        // One context per JVM, not one per mod being loaded.
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** Stand-in: ModLoader sets the bus of the mod it is loading. */
    public static void setModEventBus(IEventBus bus) {
        INSTANCE.modEventBus = bus;
    }
}
