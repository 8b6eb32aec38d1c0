/*
 * Starts the game on an empty folder and checks that the mod's items, entity, attributes and sound
 * are in the Forge registries under the moonborne ids. It also checks that a moon sync packet
 * reaches the client, and that the default config is both written to disk and loaded into
 * RuntimeConfig.
 */
package com.garmefen.moonborne;

import com.garmefen.moonborne.config.ConfigSerializer;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;
import com.garmefen.moonborne.core.registry.ModEntities;
import com.garmefen.moonborne.core.registry.ModItems;
import com.garmefen.moonborne.core.registry.ModSounds;
import com.garmefen.moonborne.data.ClientMoonData;
import com.garmefen.moonborne.enums.MoonType;
import com.garmefen.moonborne.networking.Channel;
import com.garmefen.moonborne.networking.MoonSyncPacket;

import example.MoonBorneExample;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The mod loads through the example's start, registers its parts and writes its config. */
class ModLoadTest {
    @TempDir
    Path dir;

    @Test
    void startRegistersEverythingAndWritesDefaultConfig() throws Exception {
        // The temp folder has no config, so loading takes the missing-file path in
        // ConfigManager.load and writes the defaults.
        MoonBorneExample game = MoonBorneExample.start(dir);

        assertSame(ModItems.LAST_STAND_SPELL.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("moonborne", "last_stand_spell")));
        assertSame(ModItems.WILD_HUNT.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("moonborne", "wild_hunt")));
        assertSame(ModEntities.SPECTRAL_WOLF.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("moonborne", "spectral_wolf")));
        // Non-null only if the attribute handler in ModBusEvents ran during loading.
        assertNotNull(DefaultAttributes.getSupplier(ModEntities.SPECTRAL_WOLF.get()));
        assertSame(ModSounds.SPECTRAL_HOWL.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("moonborne", "spectral_howl")));

        // Sent from the server to the single player; the test expects ClientMoonData to hold the
        // new moon right after the send, with no tick in between.
        Channel.CHANNEL.send(PacketDistributor.PLAYER.with(() -> game.player), new MoonSyncPacket(MoonType.COBALT));
        assertEquals(MoonType.COBALT, ClientMoonData.getMoon());

        Path file = dir.resolve("config").resolve("moonborne.json");
        assertTrue(Files.exists(file));
        // The default hordeSpawnRadius, 20.0, is read back both from the written file and from
        // RuntimeConfig, so the file and the runtime copy agree.
        assertEquals(20.0, ConfigSerializer.fromJson(Files.readString(file)).general.hordeSpawnRadius);
        assertEquals(20.0, RuntimeConfig.general.hordeSpawnRadius);
        assertEquals(1, RuntimeConfig.crimson.hordeTemplates.size());
        assertEquals(1, RuntimeConfig.purple.hordeDrops.size());
    }
}
