/*
 * Checks that saving the config screen while connected to a server that is not an integrated
 * singleplayer one sends the change through that server. The test first saves as the example's own
 * player and expects the server config, the runtime config and the JSON file all to hold 9, with a
 * separate client copy sent back also at 9. It then joins as a freshly placed guest and saves 12:
 * only the client copy changes, while server state and file stay at 9. saveInterval is the shared
 * path that opens the screen, edits one field and saves.
 */
package com.garmefen.moonborne.screens;

import com.garmefen.moonborne.client.ClientKeyMapping;
import com.garmefen.moonborne.config.ClientConfigManager;
import com.garmefen.moonborne.config.ConfigManager;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;
import com.mojang.authlib.GameProfile;

import example.MoonBorneExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** On a remote server, Save goes to the server: accepted from an operator, refused from anyone else. */
class ConfigMultiplayerTest {
    @TempDir
    Path dir;

    /**
     * Clicking the key mapping only queues the action, and the tick processes it so c.screen holds
     * the config screen. save() must report true even in the refused case, so refusal shows only
     * in server-side state, never in the local save result.
     */
    static void saveInterval(Minecraft c, String days) {
        ClientKeyMapping.OPEN_CONFIG.click();
        c.tick();
        ClothConfigScreen s = (ClothConfigScreen) c.screen;
        s.setText("Moon Interval Days", days);
        assertTrue(s.save());
    }

    @Test
    void operatorSavesThroughServerAndOthersAreRefused() throws Exception {
        MoonBorneExample g = MoonBorneExample.start(dir);
        Minecraft c = g.client;
        Path file = dir.resolve("config/moonborne.json");
        c.joinWorld(g.server, g.player, false);
        // Confirms the connection is not to an integrated singleplayer server, which is the branch
        // this test exercises.
        assertFalse(c.hasSingleplayerServer());
        saveInterval(c, "9");
        assertEquals(9, ConfigManager.CONFIG.general.moonIntervalDays);
        assertEquals(9, RuntimeConfig.general.moonIntervalDays);
        // Matches the pretty-printed form with a space after the colon, so a change in the
        // serializer's layout also fails here.
        assertTrue(Files.readString(file).contains("\"moonIntervalDays\": 9"));
        // The server sent its saved config back to the client.
        assertNotSame(ConfigManager.CONFIG, ClientConfigManager.CONFIG);
        // The client copy is a different object from the server's yet carries the same saved
        // value.
        assertEquals(9, ClientConfigManager.CONFIG.general.moonIntervalDays);

        // The guest has only a random UUID and a name; the client switches to it and then the
        // server's player list receives it.
        ServerPlayer guest = new ServerPlayer(g.server, g.server.overworld(), new GameProfile(UUID.randomUUID(), "Guest"));
        c.joinWorld(g.server, guest, false);
        g.server.getPlayerList().placeNewPlayer(guest);
        // Snapshot of the file taken before the guest's save, compared whole at the end.
        String before = Files.readString(file);
        saveInterval(c, "12");
        // The guest's 12 lands in the client copy only; server config, runtime config and file all
        // keep the 9 from the first save.
        assertEquals(12, ClientConfigManager.CONFIG.general.moonIntervalDays);
        assertEquals(9, ConfigManager.CONFIG.general.moonIntervalDays);
        assertEquals(9, RuntimeConfig.general.moonIntervalDays);
        assertEquals(before, Files.readString(file));
    }
}
