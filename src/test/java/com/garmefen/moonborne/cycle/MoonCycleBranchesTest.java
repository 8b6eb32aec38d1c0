package com.garmefen.moonborne.cycle;

import com.garmefen.moonborne.core.registry.ModItems;
import com.garmefen.moonborne.data.ClientMoonData;
import com.garmefen.moonborne.data.MoonData;
import com.garmefen.moonborne.enums.MoonType;

import example.MoonBorneExample;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.garmefen.moonborne.cycle.MoonCycleTest.hordeMobs;
import static com.garmefen.moonborne.cycle.MoonCycleTest.tickTo;
import static org.junit.jupiter.api.Assertions.*;

/** The branches the cycle rests on, with a one-day interval so the countdown starts at 1. */
class MoonCycleBranchesTest {

    @Test
    void emptyCountdownNoSurvivalPlayerAndDimensionChange(@TempDir Path dir) throws IOException {
        // With a one-day interval the countdown starts at 1 and is already 0 by the first day, so
        // everything happens a day earlier than in MoonCycleTest.
        MoonBorneExample game = MoonCycleTest.start(dir, 1);
        ServerLevel level = game.server.overworld();
        MoonData data = MoonData.get(level);

        // Countdown at 0 with nothing selected: a generic warning, a moon rolled at nightfall for the next night.
        assertEquals(List.of("Something feels different about today..."), tickTo(game, 2));
        assertEquals(0, data.getDaysUntilSpecial());
        // The moon is picked at nightfall (12500), but it only starts on the next night, at 36500.
        assertEquals(List.of(), tickTo(game, 12500));
        assertEquals(MoonType.PURPLE, data.getSelectedMoon());
        assertEquals(MoonType.NONE, data.getActiveMoon());
        assertEquals(List.of(), tickTo(game, 24001));
        assertEquals(0, data.getDaysUntilSpecial());
        // As in MoonCycleTest, the named warning comes one tick after the day rolls over at 24000.
        assertEquals(List.of("An unnatural Purple mist slowly approaches"), tickTo(game, 24002));

        // Last Stand taken by day, then the moon starts while the player is in the nether.
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.LAST_STAND_SPELL.get()));
        game.player.useItem(InteractionHand.MAIN_HAND);
        // The spell resolves on the 32nd tick of use, so 40 ticks is enough.
        assertTrue(game.run("tick 40").contains("[action bar] ✦ Last Stand Ready"));
        assertTrue(game.player.getPersistentData().getBoolean("last_stand_available"));
        game.player.changeDimension(game.server.getLevel(Level.NETHER));
        // The only player is in the nether, so no arrival lines are printed.
        assertEquals(List.of(), tickTo(game, 36500));
        assertEquals(MoonType.PURPLE, data.getActiveMoon());
        assertEquals(MoonType.NONE, ClientMoonData.getMoon());
        assertTrue(game.player.bossEvents.isEmpty());
        assertEquals(List.of(), tickTo(game, 36700));
        assertEquals(List.of(), hordeMobs(level));
        // The skipped horde still moves the schedule on by 200 ticks (10 s).
        assertEquals(36900, data.getNextHordeTick());

        // Back in the overworld: the moon and its bar, and the unspent Last Stand counted for this moon.
        game.player.changeDimension(level);
        assertEquals(MoonType.PURPLE, ClientMoonData.getMoon());
        assertEquals("☾ Purple Moon", game.player.bossEvents.iterator().next().getName().getString());
        assertTrue(game.player.getPersistentData().getBoolean("last_stand_obtained_this_moon"));

        // A creative player gets no horde; the next one is scheduled anyway.
        game.player.setGameMode(GameType.CREATIVE);
        assertEquals(List.of(), tickTo(game, 36900));
        assertEquals(List.of(), hordeMobs(level));
        assertEquals(37100, data.getNextHordeTick());
        game.player.setGameMode(GameType.ADVENTURE);
        // Adventure mode is a horde target, so this horde spawns on schedule.
        assertEquals(List.of("[world] appeared: lightning_bolt, 3 zombie"), tickTo(game, 37100));

        // Leaving the overworld tells the client NONE.
        game.player.changeDimension(game.server.getLevel(Level.NETHER));
        assertEquals(MoonType.NONE, ClientMoonData.getMoon());
    }

    @Test
    void leavingTheOverworldTakesThePlayerOffTheMoonBar(@TempDir Path dir) throws IOException {
        MoonBorneExample game = MoonCycleTest.start(dir, 1);
        ServerLevel level = game.server.overworld();
        ServerLevel nether = game.server.getLevel(Level.NETHER);
        game.run("/moon start cobalt");
        assertEquals(1, game.player.bossEvents.size());
        game.player.changeDimension(nether);
        assertTrue(game.player.bossEvents.isEmpty());
        game.player.changeDimension(level);
        assertEquals(1, game.player.bossEvents.size());

        // The moon ends while the player is away: no bar on return, and one bar at the next moon.
        game.player.changeDimension(nether);
        // /moon start puts the time at 12501 (see moonSurvivesARestartOfTheWorld), so 11600 ticks
        // reach 24101, which is past dawn at 24000.
        game.tick(11600);
        assertEquals(MoonType.NONE, MoonData.get(level).getActiveMoon());
        game.player.changeDimension(level);
        assertTrue(game.player.bossEvents.isEmpty());
        game.run("/moon start purple");
        // Joining every bar's name would also catch a leftover Cobalt bar shown next to the new
        // one.
        assertEquals("☾ Purple Moon", game.player.bossEvents.stream().map(bar -> bar.getName().getString()).reduce("", String::concat));
    }
}
