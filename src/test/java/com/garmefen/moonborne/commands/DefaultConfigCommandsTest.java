/*
 * Starts on an empty folder so the default config is written and used. It then runs three commands
 * as the operator and checks their output against the default ranges rather than against exact
 * values.
 */
package com.garmefen.moonborne.commands;

import example.MoonBorneExample;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The /moon commands with the default config: ranged interval, mixed moon weights, hordes without gear or multipliers. */
class DefaultConfigCommandsTest {
    @TempDir
    Path dir;

    @Test
    void rangedIntervalWeightedRollsAndPlainHorde() {
        MoonBorneExample game = MoonBorneExample.start(dir);
        // Drains the start-up lines so each run returns only the command's own output.
        game.newLines();

        List<String> interval = game.run("/moon debug_rollNewIntervalDays");
        assertEquals(List.of("✦ Interval Roll Preview", "Mode: RANGED", "Range: 1 - 5 days"), interval.subList(0, 3));
        // Strips every non-digit from the fourth line, so a line such as "Rolled result: 3 days"
        // gives 3.
        int days = Integer.parseInt(interval.get(3).replaceAll("\\D", ""));
        assertTrue(days >= 1 && days <= 5, interval.get(3));

        List<String> rolls = game.run("/moon debug_roll 200");
        assertEquals("Total Rolls: 200", rolls.get(1));
        int sum = 0;
        for (String line : rolls.subList(2, 5)) {
            var m = java.util.regex.Pattern.compile(": (\\d+) \\((\\d+\\.\\d\\d)%\\)").matcher(line);
            assertTrue(m.find(), line);
            int count = Integer.parseInt(m.group(1));
            // With 200 rolls each roll is worth half a percent, so 73 rolls must show 36.50%.
            assertEquals(count / 2.0, Double.parseDouble(m.group(2)), 1e-9);
            sum += count;
        }
        // Each roll counts for exactly one of the three moons.
        assertEquals(200, sum);

        game.run("/moon spawnHorde CRIMSON");
        List<Mob> horde = game.server.overworld().getAllEntities().stream()
                .filter(e -> e instanceof Mob).map(e -> (Mob) e).toList();
        assertTrue(horde.size() >= 5 && horde.size() <= 20, "size " + horde.size());
        for (Mob mob : horde) {
            assertTrue(mob.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
            assertEquals(3.0, mob.getAttributeBaseValue(Attributes.ATTACK_DAMAGE));
            // 20.0 health and 3.0 attack damage are the vanilla zombie base values, so no
            // multiplier was applied.
            assertEquals(20.0, mob.getAttributeBaseValue(Attributes.MAX_HEALTH));
        }
    }
}
