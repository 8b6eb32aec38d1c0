/*
 * Casts Wild Hunt once in @BeforeAll and runs three tests against that one pack in the order set
 * by @Order, since each relies on the ticks earlier ones passed. The damage test runs no ticks, so
 * the NBT test's 5 ticks bring the saved Lifetime to 295. The last test tries a second cast while
 * the pack lives, then ticks 320 past the wolves' lifetime and tries again, expecting the cooldown
 * to refuse it too.
 */
package com.garmefen.moonborne.wildhunt;

import com.garmefen.moonborne.core.registry.ModEntities;
import com.garmefen.moonborne.core.registry.ModItems;
import com.garmefen.moonborne.core.skills.wildhunt.WildHuntManager;
import com.garmefen.moonborne.core.skills.wildhunt.WildHuntPack;
import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfEntity;

import example.MoonBorneExample;

import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Wild Hunt branches on one cast: damage refused, the wolf's NBT, second casts refused. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WildHuntRulesTest {
    @TempDir
    static Path dir;
    static MoonBorneExample game;
    static ServerLevel level;
    static WildHuntPack pack;

    @BeforeAll
    static void cast() {
        game = MoonBorneExample.start(dir);
        level = game.server.overworld();
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WILD_HUNT.get()));
        game.player.useItem(InteractionHand.MAIN_HAND);
        pack = WildHuntManager.getPack(game.player);
    }

    /**
     * Counts wolves in the level rather than the pack list, so wolves removed from the world are
     * no longer counted.
     */
    static long wolvesInLevel() {
        return level.getAllEntities().stream().filter(e -> e instanceof SpectralWolfEntity).count();
    }

    @Test
    @Order(1)
    void wolvesTakeOnlyOutOfWorldDamage() {
        SpectralWolfEntity wolf = pack.getWolves().get(0);
        Zombie zombie = EntityType.ZOMBIE.create(level);
        // Mob, player, generic and fire damage each return false, and health stays at 1000.
        assertFalse(wolf.hurt(level.damageSources().mobAttack(zombie), 50));
        assertFalse(wolf.hurt(level.damageSources().playerAttack(game.player), 50));
        assertFalse(wolf.hurt(level.damageSources().generic(), 50));
        assertFalse(wolf.hurt(level.damageSources().onFire(), 50));
        // A real player melee attack also leaves health untouched.
        game.player.attack(wolf);
        assertEquals(1000, wolf.getHealth());
        // Only fell-out-of-world damage is accepted, and the full 50 is taken: 1000 - 50 = 950.
        assertTrue(wolf.hurt(level.damageSources().fellOutOfWorld(), 50));
        assertEquals(950, wolf.getHealth());
    }

    @Test
    @Order(2)
    void wolfNbtRoundTrip() {
        game.tick(5);
        SpectralWolfEntity wolf = pack.getWolves().get(2);
        // The copy is built from a freshly created entity and loaded from this tag, so every
        // checked field must come from NBT.
        CompoundTag tag = wolf.saveWithoutId(new CompoundTag());
        SpectralWolfEntity copy = ModEntities.SPECTRAL_WOLF.get().create(level);
        copy.load(tag);
        // 300 minus the 5 ticks this test ran gives 295.
        assertEquals(295, copy.saveWithoutId(new CompoundTag()).getInt("Lifetime"));
        assertEquals(wolf.getFormationIndex(), copy.getFormationIndex());
        assertEquals(pack.getId(), copy.getPackId());
        // The summoner is resolved back to the same player object, not an equal copy.
        assertSame(game.player, copy.getSummoner());
    }

    @Test
    @Order(3)
    void secondCastRefusedWhilePackLivesAndOnCooldown() {
        int sounds = level.sounds.size();
        // A cast while the pack is alive spawns nothing, keeps the same pack and plays no howl.
        game.player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(4, wolvesInLevel());
        assertSame(pack, WildHuntManager.getPack(game.player));
        assertFalse(WildHuntManager.getPack(game.player).isFinished());
        assertEquals(sounds, level.sounds.size(), "no second howl");

        // 320 ticks cover the 300-tick lifetime plus the delay before the pack finishes. At 325
        // ticks since the cast, this is still inside the 45 s (900-tick) cooldown.
        game.tick(320);
        assertEquals(0, wolvesInLevel());
        assertNull(WildHuntManager.getPack(game.player));
        sounds = level.sounds.size();
        game.player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(0, wolvesInLevel(), "45 s cooldown after the cast");
        assertNull(WildHuntManager.getPack(game.player));
        assertEquals(sounds, level.sounds.size());
    }
}
