/*
 * Drives a whole game instance (server, overworld, one player and a client) through the moon cycle
 * by advancing ticks, then checks chat lines, saved moon data, the boss bar, weather, and client
 * fog and sound. start writes a config before the game boots, which sets the countdown length per
 * test and makes every rolled moon Purple with a fixed horde rhythm. tickTo and hordeMobs are
 * static so other cycle tests can reuse them. Times are absolute overworld day times, so each
 * tickTo must aim at or past the current time, and the checks in a test rely on running in their
 * written order.
 */
package com.garmefen.moonborne.cycle;

import com.garmefen.moonborne.config.ClientConfigManager;
import com.garmefen.moonborne.config.ConfigManager;
import com.garmefen.moonborne.config.ConfigSerializer;
import com.garmefen.moonborne.data.ClientMoonData;
import com.garmefen.moonborne.data.MoonData;
import com.garmefen.moonborne.enums.MoonType;

import example.MoonBorneExample;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.shaders.FogShape;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The moon cycle over game ticks, the world saved and read back, and what the client shows. */
class MoonCycleTest {
    /**
     * Compared with assertEquals against a whole tickTo result, so the three lines must match
     * exactly and in order, including the trailing space of the first.
     */
    static final List<String> ARRIVAL = List.of("The Purple moon has arrived, are you afraid? ",
            "Your ITEMS WILL BE DELETED if you die during the moon",
            "You cant sleep and there will be punishments if you try it.");

    /**
     * Weights 0/0/100 make every rolled moon Purple, and the Purple section fixes hordes at every
     * 10 seconds (200 ticks) with exactly 3 mobs; the 36700, 36900 and 57 * 3 figures below come
     * from this. The config directory is created first because writeString does not create
     * parents, and the file is written before MoonBorneExample.start is called.
     */
    static MoonBorneExample start(Path dir, int intervalDays) throws IOException {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config").resolve("moonborne.json"), """
                {"general": {"fixedDaysUntilSpecial": true, "rangedDaysUntilSpecial": false, "moonIntervalDays": %d,
                             "crimsonMoonWeight": 0, "cobaltMoonWeight": 0, "purpleMoonWeight": 100},
                 "purple": {"minHordeIntervalSeconds": 10, "maxHordeIntervalSeconds": 10, "minHordeMobs": 3, "maxHordeMobs": 3}}
                """.formatted(intervalDays));
        return MoonBorneExample.start(dir);
    }

    /**
     * Ticks by the gap between the target and the current overworld day time (from 24001 to 24002
     * is exactly one tick), then returns game.newLines(), which the tests read as the lines
     * produced in that span.
     */
    static List<String> tickTo(MoonBorneExample game, long dayTime) {
        game.tick((int) (dayTime - game.server.overworld().getDayTime()));
        return game.newLines();
    }

    /**
     * Keeps only living mobs that carry the MoonHorde flag, so ordinary spawns and dead horde mobs
     * are left out.
     */
    static List<Mob> hordeMobs(ServerLevel level) {
        List<Mob> mobs = new ArrayList<>();
        level.getAllEntities().forEach(e -> {
            if (e instanceof Mob mob && mob.isAlive() && mob.getPersistentData().getBoolean("MoonHorde")) mobs.add(mob);
        });
        return mobs;
    }

    @Test
    void moonWarnsArrivesSendsHordesAndEndsAtDawn(@TempDir Path dir) throws IOException {
        MoonBorneExample game = start(dir, 2);
        ServerLevel level = game.server.overworld();
        MoonData data = MoonData.get(level);
        // With moonIntervalDays 2 the countdown starts at 2 and has reached 0, with Purple already
        // selected, by 24001.
        assertEquals(2, data.getDaysUntilSpecial());

        assertEquals(List.of(), tickTo(game, 24001));
        assertEquals(0, data.getDaysUntilSpecial());
        assertEquals(MoonType.PURPLE, data.getSelectedMoon());
        // The warning comes one tick after the selection, at 24002, while no moon is active yet.
        assertEquals(List.of("An unnatural Purple mist slowly approaches"), tickTo(game, 24002));
        assertEquals(MoonType.NONE, data.getActiveMoon());

        // Arrival at 36500 (24000 + 12500) activates the moon, clears the selection and sets the
        // countdown to 3; after dawn it reads 2.
        assertEquals(ARRIVAL, tickTo(game, 36500));
        assertEquals(MoonType.PURPLE, data.getActiveMoon());
        assertEquals(MoonType.NONE, data.getSelectedMoon());
        assertEquals(3, data.getDaysUntilSpecial());
        // The first horde is due 200 ticks after arrival: 36500 + 10 s × 20 ticks.
        assertEquals(36700, data.getNextHordeTick());
        assertEquals(MoonType.PURPLE, ClientMoonData.getMoon());
        ServerBossEvent bar = game.player.bossEvents.iterator().next();
        assertEquals("☾ Purple Moon", bar.getName().getString());
        assertEquals(0.0f, bar.getProgress());
        game.tick(1);
        assertTrue(level.isRaining() && level.isThundering());

        assertEquals(List.of(), tickTo(game, 36699));
        assertEquals(List.of("[world] appeared: lightning_bolt, 3 zombie"), tickTo(game, 36700));
        assertEquals(3, hordeMobs(level).size());
        for (Mob mob : hordeMobs(level)) {
            // Only horizontal distance counts: each horde mob must land 3 to 20 blocks from the
            // player on the x–z plane.
            double dist = Math.hypot(mob.getX() - game.player.getX(), mob.getZ() - game.player.getZ());
            assertTrue(dist >= 3 && dist <= 20, "distance " + dist);
        }
        assertEquals(36900, data.getNextHordeTick());

        tickTo(game, 42500);
        // Progress is elapsed ticks over the 11500-tick night from 36500 to 48000, so 6000 ticks
        // in gives 6000 / 11500 ≈ 0.522.
        assertEquals(6000f / 11500f, bar.getProgress(), 1e-6);
        assertTrue(level.isRaining() && level.isThundering());

        // At 48000 the moon has not ended yet; the closing line comes on the next tick.
        assertFalse(tickTo(game, 48000).contains("The Purple Moon has ended, stay alert"));
        assertEquals(57 * 3, hordeMobs(level).size()); // a horde every 200 ticks from 36700 to 47900
        List<String> dawn = tickTo(game, 48001);
        assertEquals("The Purple Moon has ended, stay alert", dawn.get(dawn.size() - 1));
        // Dawn removes every remaining horde mob, including the 171 counted above, and clears the
        // schedule to -1.
        assertEquals(List.of(), hordeMobs(level));
        assertEquals(MoonType.NONE, data.getActiveMoon());
        assertEquals(-1, data.getNextHordeTick());
        assertEquals(2, data.getDaysUntilSpecial());
        assertEquals(MoonType.NONE, ClientMoonData.getMoon());
        assertTrue(game.player.bossEvents.isEmpty());
        assertFalse(level.isRaining());
        assertEquals(List.of(), tickTo(game, 48600));
    }

    @Test
    void moonSurvivesARestartOfTheWorld(@TempDir Path dir) throws IOException {
        MoonBorneExample game = start(dir, 2);
        game.run("/moon start crimson");
        game.tick(100);
        // Read before stopping so the value reloaded from disk can be compared with it.
        long nextHorde = MoonData.get(game.server.overworld()).getNextHordeTick();
        game.stop();
        ClientMoonData.setMoon(MoonType.NONE); // a new client process

        MoonBorneExample again = MoonBorneExample.start(dir);
        ServerLevel level = again.server.overworld();
        MoonData data = MoonData.get(level);
        assertEquals(MoonType.CRIMSON, data.getActiveMoon());
        assertEquals(nextHorde, data.getNextHordeTick());
        assertEquals(2, data.getDaysUntilSpecial());
        // 12601 and 101 / 11500 both show the moon resumed 101 ticks into its night, where it
        // stopped.
        assertEquals(12601, level.getDayTime());
        // The client state was reset to NONE, so this shows the moon is sent again when the player
        // joins the reloaded world.
        assertEquals(MoonType.CRIMSON, ClientMoonData.getMoon());
        ServerBossEvent bar = again.player.bossEvents.iterator().next();
        assertEquals("☾ Crimson Moon", bar.getName().getString());
        assertEquals(101f / 11500f, bar.getProgress(), 1e-6);

        List<String> rest = tickTo(again, 24001);
        // Crimson keeps its default horde settings here, so only the start of the line is checked,
        // not the mob count.
        assertTrue(rest.stream().anyMatch(l -> l.startsWith("[world] appeared: lightning_bolt, ")), rest.toString());
        assertEquals("The Crimson Moon has ended, stay alert", rest.get(rest.size() - 1));
        assertEquals(1, data.getDaysUntilSpecial());
    }

    @Test
    void clientGetsConfigAndMoonAndShowsFogAndSounds(@TempDir Path dir) throws IOException {
        MoonBorneExample game = start(dir, 2);
        // A separate client object that serializes to the same JSON shows the config reached the
        // client as data, not as a shared reference.
        assertNotSame(ConfigManager.CONFIG, ClientConfigManager.CONFIG);
        assertEquals(ConfigSerializer.toJson(ConfigManager.CONFIG), ConfigSerializer.toJson(ClientConfigManager.CONFIG));
        assertEquals(100.0, ClientConfigManager.CONFIG.general.purpleMoonWeight);
        assertEquals(MoonType.NONE, ClientMoonData.getMoon());
        LocalPlayer local = game.client.player;

        game.tick(500);
        assertEquals(0.7f, game.client.fogRed);
        assertEquals(FogShape.CYLINDER, game.client.fogShape);
        assertEquals(List.of(), local.heardSounds);

        game.run("/moon start crimson");
        assertEquals(MoonType.CRIMSON, ClientMoonData.getMoon());
        tickTo(game, 18000);
        // At 18000, deep in the Crimson night, each fog channel is Crimson's colour halved, with
        // near and far at 30 and 45 and a sphere shape.
        assertEquals(0.20f * 0.5f, game.client.fogRed, 1e-6);
        assertEquals(0.02f * 0.5f, game.client.fogGreen, 1e-6);
        assertEquals(0.05f * 0.5f, game.client.fogBlue, 1e-6);
        assertEquals(30f, game.client.fogNear);
        assertEquals(45f, game.client.fogFar);
        assertEquals(FogShape.SPHERE, game.client.fogShape);

        local.heardSounds.clear();
        List<Integer> heardAt = new ArrayList<>();
        // Records the loop index of each tick on which the heard-sound count grows; 1300 ticks
        // leave room for at least three sounds at the expected spacing.
        for (int t = 0; t < 1300; t++) {
            game.tick(1);
            if (local.heardSounds.size() > heardAt.size()) heardAt.add(t);
        }
        assertTrue(heardAt.size() >= 3, heardAt.toString());
        for (int i = 1; i < heardAt.size(); i++) {
            int gap = heardAt.get(i) - heardAt.get(i - 1);
            // Consecutive sounds must be 241 to 401 ticks apart, so neither a long silence nor
            // back-to-back sounds pass.
            assertTrue(gap >= 241 && gap <= 401, heardAt.toString());
        }
        for (LocalPlayer.HeardSound s : local.heardSounds) {
            assertSame(SoundEvents.f_11689_.get(), s.sound());
            assertEquals(SoundSource.AMBIENT, s.source());
            assertTrue(s.volume() >= 0.5f && s.volume() <= 0.6f && s.pitch() >= 0.6f && s.pitch() <= 0.85f);
        }
    }
}
