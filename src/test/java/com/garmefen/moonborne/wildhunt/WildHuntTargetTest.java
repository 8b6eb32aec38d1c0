/*
 * Each test starts its own example game in the shared temp directory and places zombies before the
 * cast. The first checks that wolves in range split two targets between them and that two strikes
 * in one tick cost 40 health. It also checks that the far and high zombies are never hit and that
 * wolves land exactly on their slots one tick after the player teleports away. The second casts
 * from a new player in the Nether and follows the pack until the manager drops it.
 */
package com.garmefen.moonborne.wildhunt;

import com.garmefen.moonborne.core.registry.ModItems;
import com.garmefen.moonborne.core.skills.wildhunt.WildHuntManager;
import com.garmefen.moonborne.entities.formation.FormationManager;
import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfEntity;
import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfState;

import com.mojang.authlib.GameProfile;
import example.MoonBorneExample;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Wild Hunt targeting: the search range, sharing targets, strikes, and the teleport back to the slot. */
class WildHuntTargetTest {
    @TempDir
    static Path dir;

    /**
     * Creates a zombie, positions it and adds it to the given level before returning it.
     */
    static Zombie zombie(ServerLevel level, double x, double y, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.moveTo(x, y, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    @Test
    void packSharesTargetsInRangeStrikesAndKeepsItsSlots() {
        MoonBorneExample game = MoonBorneExample.start(dir);
        ServerLevel level = game.server.overworld();
        Zombie a = zombie(level, 6.5, 64, 0.5);
        // Raising a's health to 50 lets it survive the first strikes so their damage can be read.
        a.getAttribute(Attributes.MAX_HEALTH).setBaseValue(50);
        a.setHealth(50);
        Zombie b = zombie(level, -5.5, 64, 0.5);
        Zombie far = zombie(level, 0.5, 64, 22);
        Zombie high = zombie(level, 0.5, 68.6, 5);
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WILD_HUNT.get()));
        game.player.useItem(InteractionHand.MAIN_HAND);
        List<SpectralWolfEntity> wolves = WildHuntManager.getPack(game.player).getWolves();
        game.tick(1);
        // Targets alternate a, b, a, b in the pack's wolf order, sharing the two zombies in range.
        assertEquals(List.of(a, b, a, b), wolves.stream().map(SpectralWolfEntity::getTarget).toList());

        while (a.getHealth() == 50) game.tick(1);
        // The loop stops at the first tick a loses health, and 50 - 2 × 20 = 10.
        assertEquals(10, a.getHealth(), "two wolves strike in the same tick, 20 each");
        game.tick(40);
        assertTrue(a.isDead() && b.isDead());
        assertTrue(far.isAlive() && high.isAlive());
        // high keeps its full 20, so no wolf reached it or struck it.
        assertEquals(20, high.getHealth());
        for (SpectralWolfEntity wolf : wolves) assertEquals(SpectralWolfState.FORMATION, wolf.getState());

        // After a 30-block jump and one tick, each wolf sits on its slot within 1e-9, so they are
        // placed there rather than walking.
        game.player.teleportTo(30.5, 64, 0.5);
        game.tick(1);
        for (SpectralWolfEntity wolf : wolves) {
            assertEquals(0, wolf.position().distanceTo(FormationManager.getPosition(game.player, wolf.getFormationIndex())), 1e-9);
        }
    }

    @Test
    void packCastInTheNetherHuntsAndEnds() {
        MoonBorneExample game = MoonBorneExample.start(dir);
        ServerLevel nether = game.server.getLevel(Level.NETHER);
        // A second player, so another test's cooldown on Dev does not refuse the cast.
        ServerPlayer hunter = new ServerPlayer(game.server, nether, new GameProfile(UUID.randomUUID(), "Hunter"));
        hunter.moveTo(0.5, 64, 0.5);
        game.server.getPlayerList().placeNewPlayer(hunter);
        Zombie zombie = zombie(nether, 5.5, 64, 0.5);
        hunter.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WILD_HUNT.get()));
        hunter.useItem(InteractionHand.MAIN_HAND);
        List<SpectralWolfEntity> wolves = WildHuntManager.getPack(hunter).getWolves();
        game.tick(1);
        // Every wolf takes the lone zombie as its target after one tick.
        for (SpectralWolfEntity wolf : wolves) assertSame(zombie, wolf.getTarget());
        game.tick(40);
        assertTrue(zombie.isDead());
        // 1 + 40 + 300 = 341 ticks since the cast, past the 300-tick lifetime and the time the
        // pack needs to finish.
        game.tick(300);
        assertNull(WildHuntManager.getPack(hunter), "the pack ends when its wolves vanish");
    }
}
