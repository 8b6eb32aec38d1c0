/*
 * Each test starts a fresh game on a config with a fixed one-day interval and cobalt as the only
 * moon a roll can pick. Crimson hordes get exactly six mobs, a 30-second interval, gear, enchants
 * and damage and health multipliers, while cobalt gets a single skeleton template with gear. Tests
 * type commands, compare the printed lines, then inspect the overworld, the saved MoonData and the
 * client's moon.
 */
package com.garmefen.moonborne.commands;

import com.garmefen.moonborne.data.ClientMoonData;
import com.garmefen.moonborne.data.MoonData;
import com.garmefen.moonborne.enums.MoonType;
import com.mojang.authlib.GameProfile;

import example.MoonBorneExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The /moon commands typed by the operator, each on a fresh world (config read at the first start). */
class MoonCommandsTest {
    static final List<EquipmentSlot> GEAR = List.of(EquipmentSlot.MAINHAND, EquipmentSlot.HEAD,
            EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);

    @TempDir
    Path dir;
    MoonBorneExample game;
    ServerLevel level;

    @BeforeEach
    void start() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // Written before start so the mod reads this file instead of writing defaults; purple is
        // left out and keeps its default settings.
        Files.writeString(dir.resolve("config/moonborne.json"), """
                {"general": {"fixedDaysUntilSpecial": true, "moonIntervalDays": 1,
                             "crimsonMoonWeight": 0, "cobaltMoonWeight": 100, "purpleMoonWeight": 0},
                 "crimson": {"minHordeMobs": 6, "maxHordeMobs": 6, "minHordeIntervalSeconds": 30,
                             "maxHordeIntervalSeconds": 30, "equipment": true, "enchants": true,
                             "damageMultiplier": 2.0, "healthMultiplier": 1.5},
                 "cobalt": {"minHordeMobs": 3, "maxHordeMobs": 3, "equipment": true, "hordeTemplates":
                            [{"entity": "minecraft:skeleton", "minCount": 1, "maxCount": 1,
                              "mobEffects": [], "playerEffects": []}]}}
                """);
        game = MoonBorneExample.start(dir);
        level = game.server.overworld();
        game.newLines();
    }

    MoonData data() {
        return MoonData.get(level);
    }

    List<Mob> mobs() {
        return level.getAllEntities().stream().filter(e -> e instanceof Mob).map(e -> (Mob) e).toList();
    }

    /**
     * Measures horizontal distance only: a mob at (3.5, 80, 4.5) is 5 blocks from (0.5, 0.5),
     * whatever its height.
     */
    static double flatDistance(Entity a, double x, double z) {
        return Math.hypot(a.getX() - x, a.getZ() - z);
    }

    @Test
    void startJumpsToNightAndStartsTheMoon() {
        var dispatcher = game.server.getCommands().getDispatcher();
        var parse = dispatcher.parse("moon start c", game.player.createCommandSourceStack());
        assertEquals(List.of("crimson", "cobalt"),
                dispatcher.getCompletionSuggestions(parse).join().getList().stream().map(s -> s.getText()).toList());
        assertEquals(MoonType.NONE, ClientMoonData.getMoon());

        // The reply is these three chat lines in this order; the capitalized Crimson is accepted
        // just as lowercase is.
        assertEquals(List.of("The Crimson ,Moon has arrived, are you afraid? ",
                "Your ITEMS WILL BE DELETED if you die during the moon",
                "You cant sleep and there will be punishments if you try it."), game.run("/moon start Crimson"));

        // Start jumps day time from 0 to 12501, while game time stays 0 because no tick has run.
        assertEquals(12501, level.getDayTime());
        assertEquals(0, level.getGameTime());
        assertEquals(MoonType.CRIMSON, data().getActiveMoon());
        assertEquals(MoonType.NONE, data().getSelectedMoon());
        // Min and max horde interval are both 30 seconds, and at 20 ticks a second the first horde
        // is due at tick 600.
        assertEquals(600, data().getNextHordeTick());
        assertEquals(1, data().getDaysUntilSpecial());
        assertEquals(MoonType.CRIMSON, ClientMoonData.getMoon());
        var bar = game.player.bossEvents.iterator().next();
        assertEquals("☾ Crimson Moon", bar.getName().getString());
        assertTrue(bar.isVisible());
    }

    @Test
    void stopJumpsToNextDayAndTheTickEndsTheMoon() {
        game.run("/moon start crimson");

        // Stop prints nothing itself and sets day time to 24000, the start of the next day; the
        // moon ends on the following tick.
        assertEquals(List.of(), game.run("/moon stop"));
        assertEquals(24000, level.getDayTime());
        assertEquals(List.of("The Crimson Moon has ended, stay alert"), game.run("tick 1"));
        assertEquals(MoonType.NONE, data().getActiveMoon());
        assertEquals(MoonType.NONE, ClientMoonData.getMoon());
        assertTrue(game.player.bossEvents.isEmpty());
        assertEquals(0, data().getDaysUntilSpecial());

        // Started past 12500 the clock goes to the next night; a countdown at 0 is set from the interval.
        game.run("/moon start cobalt");
        // From 24000 the next night is 24000 + 12501 = 36501.
        assertEquals(36501, level.getDayTime());
        assertEquals(MoonType.COBALT, data().getActiveMoon());
        assertEquals(2, data().getDaysUntilSpecial());
    }

    @Test
    void getDaysUntilSpecialShowsCountdownAndSelection() {
        assertEquals(List.of("✦ MoonBorne Timer", "Days until special moon: 1", "Selected moon: NONE"),
                game.run("/moon get_daysUntilSpecial"));
    }

    @Test
    void spawnHordeStrikesLightningAndSpawnsTheMoonsHorde() {
        // The player stands 6 blocks above the ground surface at y 64, which shows that spawns are
        // put on the ground and not at the player's height.
        game.player.moveTo(0.5, 70, 0.5);

        game.run("/moon spawnHorde CRIMSON");

        List<LightningBolt> bolts = level.getAllEntities().stream()
                .filter(e -> e instanceof LightningBolt).map(e -> (LightningBolt) e).toList();
        assertEquals(1, bolts.size());
        LightningBolt bolt = bolts.get(0);
        assertTrue(bolt.isVisualOnly());
        assertTrue(Math.abs(bolt.getX() - 0.5) <= 3 && Math.abs(bolt.getZ() - 0.5) <= 3);
        assertEquals(64, bolt.getY());

        List<Mob> horde = mobs();
        // Exactly 6, because the config sets both the minimum and the maximum crimson horde size
        // to 6.
        assertEquals(6, horde.size());
        for (Mob mob : horde) {
            assertInstanceOf(Zombie.class, mob);
            double d = flatDistance(mob, 0.5, 0.5);
            assertTrue(d >= 3 && d <= 20, "distance " + d);
            assertEquals(64, mob.getY());
            MobEffectInstance strength = mob.getEffect(MobEffects.STRENGTH);
            // Amplifier 2 is Strength III and 18000 ticks is 15 minutes; neither comes from this
            // config, which sets no crimson templates.
            assertEquals(2, strength.getAmplifier());
            assertEquals(18000, strength.getDuration());
            CompoundTag pd = mob.getPersistentData();
            assertTrue(pd.getBoolean("MoonHorde"));
            // Tag type 10 is the NBT compound type, so each debuff is read as a compound of effect
            // id, duration and amplifier.
            ListTag debuffs = pd.getList("MoonDebuffs", 10);
            assertEquals(1, debuffs.size());
            CompoundTag poison = debuffs.getCompound(0);
            assertEquals("minecraft:poison", poison.getString("Effect"));
            assertEquals(300, poison.getInt("Duration"));
            assertEquals(1, poison.getInt("Amplifier"));
            // Base values times the config multipliers: attack 3.0 × 2.0 = 6.0 and health 20.0 ×
            // 1.5 = 30.0; current health equals the raised maximum, so the mobs spawn at full
            // health.
            assertEquals(6.0, mob.getAttributeBaseValue(Attributes.ATTACK_DAMAGE));
            assertEquals(30.0, mob.getAttributeBaseValue(Attributes.MAX_HEALTH));
            assertEquals(30.0f, mob.getHealth());
            for (EquipmentSlot slot : GEAR) {
                assertFalse(mob.getItemBySlot(slot).isEmpty(), slot.name());
                // A drop chance of 0 means the horde's gear is never dropped on death.
                assertEquals(0f, mob.getDropChance(slot));
                var enchants = mob.getItemBySlot(slot).getEnchantmentEntries();
                assertFalse(enchants.isEmpty());
                // With enchants on, every gear piece carries at least one enchantment, each at
                // level 1 to 3.
                enchants.forEach(en -> assertTrue(en.level() >= 1 && en.level() <= 3));
            }
        }
    }

    @Test
    void hordeStandsOnTheColumnsItSpawnsIn() {
        // Around the player every even column is one block higher.
        for (int x = -124; x <= -76; x += 2) {
            // Stone at y 64 on every even x from -124 to -76 raises those columns so mobs stand at
            // y 65, while odd columns stay at y 64.
            for (int z = -125; z <= -75; z++) level.setBlock(new BlockPos(x, 64, z), Blocks.STONE.defaultBlockState(), 3);
        }
        // From -100.5 a 20-block spawn ring reaches -120.5 to -80.5, which lies inside the
        // patterned square.
        game.player.moveTo(-100.5, 64, -100.5);

        game.run("/moon spawnHorde CRIMSON");

        List<Entity> spawned = level.getAllEntities().stream().filter(e -> !(e instanceof ServerPlayer)).toList();
        // Six zombies plus the lightning bolt.
        assertEquals(7, spawned.size());
        for (Entity entity : spawned) {
            // floorMod handles negative x correctly: -99.5 floors to -100, remainder 0, expected
            // 65; -98.5 floors to -99, remainder 1, expected 64, where the % operator would give
            // -1.
            assertEquals(Math.floorMod((int) Math.floor(entity.getX()), 2) == 0 ? 65 : 64, entity.getY(), entity.toString());
        }
    }

    @Test
    void spawnHordeOnNamedPlayerUsesItsTemplateAndNoEnchants() {
        ServerPlayer alex = new ServerPlayer(game.server, level, new GameProfile(UUID.randomUUID(), "Alex"));
        alex.moveTo(100.5, 64, 50.5);
        game.server.getPlayerList().placeNewPlayer(alex);

        // The name is typed in lowercase and still finds Alex.
        game.run("/moon spawnHorde COBALT alex");

        List<Mob> horde = mobs();
        // Three skeletons, because cobalt's minimum and maximum are both 3 and its only template
        // names minecraft:skeleton.
        assertEquals(3, horde.size());
        for (Mob mob : horde) {
            assertInstanceOf(Skeleton.class, mob);
            double d = flatDistance(mob, 100.5, 50.5);
            assertTrue(d >= 3 && d <= 20, "distance " + d);
            assertTrue(mob.getPersistentData().getBoolean("MoonHorde"));
            // The template's effect lists are empty, so the mobs get no debuff tag and no effects.
            assertFalse(mob.getPersistentData().contains("MoonDebuffs"));
            assertTrue(mob.getActiveEffects().isEmpty());
            // Skeleton base health, since cobalt sets no health multiplier.
            assertEquals(20.0, mob.getAttributeBaseValue(Attributes.MAX_HEALTH));
            for (EquipmentSlot slot : GEAR) {
                assertFalse(mob.getItemBySlot(slot).isEmpty(), slot.name());
                // Equipment is on for cobalt but enchants are not, so every piece is bare.
                assertTrue(mob.getItemBySlot(slot).getEnchantmentEntries().isEmpty());
            }
        }
    }

    @Test
    void spawnMobHordePutsOneMobOnTheTarget() {
        game.player.moveTo(10.5, 70, -4.5);

        game.run("/moon spawnMobHorde PURPLE");

        // Unlike spawnHorde, spawnMobHorde strikes no lightning.
        assertTrue(level.getAllEntities().stream().noneMatch(e -> e instanceof LightningBolt));
        List<Mob> mobs = mobs();
        assertEquals(1, mobs.size());
        Mob mob = mobs.get(0);
        assertInstanceOf(Zombie.class, mob);
        // Placed exactly on the player at y 70, since no tick has run that could let it fall.
        assertEquals(List.of(10.5, 70.0, -4.5), List.of(mob.getX(), mob.getY(), mob.getZ()));
        assertTrue(mob.getPersistentData().getBoolean("MoonHorde"));
    }

    @Test
    void debugRollCountsRollsByWeight() {
        // Cobalt holds the whole weight, so all 200 rolls land on it; percentages show two
        // decimals.
        assertEquals(List.of("✦ Moon Roll Simulation", "Total Rolls: 200", "☄ Crimson: 0 (0.00%)",
                "☾ Cobalt: 200 (100.00%)", "☽ Purple: 0 (0.00%)"), game.run("/moon debug_roll 200"));
        assertEquals("Total Rolls: 1", game.run("/moon debug_roll").get(1));
    }

    @Test
    void debugRollNewIntervalDaysShowsFixedMode() {
        assertEquals(List.of("✦ Interval Roll Preview", "Mode: FIXED", "Fixed interval: 1 days", "Rolled result: 1 days"),
                game.run("/moon debug_rollNewIntervalDays"));
    }

    @Test
    void refusalsAndErrors() {
        assertEquals(List.of("Invalid moon type, available: Crimson, Cobalt, Purple."), game.run("/moon start blue"));
        assertEquals(List.of("There is not a current moon to stop"), game.run("/moon stop"));
        // Both refusals leave the clock and the moon as they were.
        assertEquals(0, level.getDayTime());
        assertEquals(MoonType.NONE, data().getActiveMoon());

        game.run("/moon start purple");
        assertEquals(List.of("There is an active moon, use /moon stop then created a other one"),
                game.run("/moon start cobalt"));
        assertEquals(MoonType.PURPLE, data().getActiveMoon());

        // In the nether both commands refuse; their messages differ in wording, so each one is
        // matched exactly.
        game.player.changeDimension(game.server.getLevel(Level.NETHER));
        assertEquals(List.of("Commands only works in overworld"), game.run("/moon stop"));
        assertEquals(List.of("Command only works in overworld"), game.run("/moon start crimson"));
        game.player.changeDimension(level);
        // 12501 still comes from the purple start; the refused nether commands did not move the
        // clock.
        assertEquals(12501, level.getDayTime());

        // NONE passes the argument parser but fails while the command runs, so the first line is
        // the generic command error.
        assertEquals("An unexpected error occurred trying to execute that command",
                game.run("/moon spawnHorde NONE").get(0));
        // The reply for lowercase crimson is expected to name the typed value.
        assertTrue(game.run("/moon spawnHorde crimson").get(0).contains("crimson"));
        assertEquals(List.of("No player was found"), game.run("/moon spawnMobHorde CRIMSON Nobody"));
        assertEquals(List.of("Integer must not be less than 1, found 0"), game.run("/moon debug_roll 0"));
        assertEquals(List.of("Integer must not be more than 10000, found 10001"), game.run("/moon debug_roll 10001"));

        // Run as the server console, which has no player; the error goes to the console's messages
        // and nothing spawns.
        game.server.getCommands().performPrefixedCommand(game.server.createCommandSourceStack(), "/moon spawnHorde CRIMSON");
        assertEquals("A player is required to run this command here",
                game.server.consoleMessages.get(game.server.consoleMessages.size() - 1).getString());
        assertTrue(mobs().isEmpty());

        // At permission level 1 none of these commands runs: the clock stays at 12501, no mob
        // spawns and debug_roll prints no total.
        game.player.setPermissionLevel(1);
        game.run("/moon stop");
        game.run("/moon spawnMobHorde CRIMSON");
        assertEquals(12501, level.getDayTime());
        assertTrue(mobs().isEmpty());
        assertFalse(game.run("/moon debug_roll").contains("Total Rolls: 1"));
    }
}
