/*
 * Mod entry point. The constructor attaches the item, creative tab, entity and sound deferred
 * registers to the mod event bus, hooks commonSetup on that same bus, and registers this instance
 * on the Forge game bus. During common setup, packet registration is queued for the main thread,
 * while ConfigManager.load and then RuntimeConfig.reload run directly, in that order.
 */
package com.garmefen.moonborne;

import com.garmefen.moonborne.config.ConfigManager;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;
import com.garmefen.moonborne.core.registry.ModCreativeTab;
import com.garmefen.moonborne.core.registry.ModEntities;
import com.garmefen.moonborne.core.registry.ModItems;
import com.garmefen.moonborne.core.registry.ModSounds;
import com.garmefen.moonborne.networking.Channel;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MoonBorne.MODID)
public class MoonBorne
{
    public static final String MODID = "moonborne";
    public static final Logger LOGGER = LoggerFactory.getLogger(MoonBorne.MODID);

    public MoonBorne() {

        // Deferred registers have to be attached to this mod-specific bus while the mod is being
        // constructed, because that bus carries the registry events they listen for.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.ITEMS.register(modEventBus);

        ModCreativeTab.CREATIVE_MODE_TABS.register(modEventBus);

        ModEntities.ENTITIES.register(modEventBus);

        ModSounds.SOUNDS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("MoonBorne loading done.");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {

        // enqueueWork holds the call until the parallel setup phase ends, so
        // Channel.registerPackets runs on the main thread instead of a loader worker thread.
        event.enqueueWork(Channel::registerPackets);

        ConfigManager.load();
        RuntimeConfig.reload();

        LOGGER.info("Common setup completed");
    }
}
