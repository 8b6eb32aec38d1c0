/*
 * Follows one Wild Hunt cast through the shared example game tick by tick. Four tamed wolves
 * appear on their formation slots facing the player's yaw, all chase and kill a nearby zombie, and
 * return to formation. They vanish at the 300-tick lifetime with poof particles, after which the
 * pack finishes and the manager drops it. A second test checks the item's colored name, the
 * tooltip that changes with Shift, and the creative tab's icon and contents. Both tests use the
 * game started once in start.
 */
package com.garmefen.moonborne.wildhunt;

import com.garmefen.moonborne.core.registry.ModItems;
import com.garmefen.moonborne.core.skills.wildhunt.WildHuntManager;
import com.garmefen.moonborne.core.skills.wildhunt.WildHuntPack;
import com.garmefen.moonborne.entities.formation.FormationManager;
import com.garmefen.moonborne.entities.goals.HuntEnemyGoal;
import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfEntity;
import com.garmefen.moonborne.entities.spectralwolf.SpectralWolfState;

import example.MoonBorneExample;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Wild Hunt: a whole cast through the example's game, tick by tick; the item's name, tooltip and tab. */
class WildHuntCastTest {
    @TempDir
    static Path dir;
    static MoonBorneExample game;

    @BeforeAll
    static void start() {
        game = MoonBorneExample.start(dir);
    }

    /**
     * Collects every spectral wolf in the level; it serves both as the pack's member list and to
     * count survivors after they vanish.
     */
    static List<SpectralWolfEntity> wolves(ServerLevel level) {
        return level.getAllEntities().stream().filter(e -> e instanceof SpectralWolfEntity)
                .map(e -> (SpectralWolfEntity) e).toList();
    }

    @Test
    void castSummonsPackThatHuntsReturnsAndFades() {
        ServerLevel level = game.server.overworld();
        // Yaw 90 is set before the cast, and each wolf is expected to copy it.
        game.player.setYRot(90);
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WILD_HUNT.get()));
        game.player.useItem(InteractionHand.MAIN_HAND);

        List<SpectralWolfEntity> wolves = wolves(level);
        WildHuntPack pack = WildHuntManager.getPack(game.player);
        assertEquals(4, wolves.size());
        // The level's iteration order of wolves matches the pack's own list.
        assertEquals(wolves, pack.getWolves());
        for (SpectralWolfEntity wolf : wolves) {
            Vec3 slot = FormationManager.getPosition(game.player, wolf.getFormationIndex());
            assertTrue(wolf.position().distanceTo(slot) < 1e-9, "wolf at its slot");
            assertEquals(90, wolf.getYRot());
            assertTrue(wolf.isTame());
            assertSame(game.player, wolf.m_269323_());
            assertEquals(pack.getId(), wolf.getPackId());
            // Lifetime is still the full 300 because no tick has run since the cast.
            assertEquals(300, wolf.saveWithoutId(new CompoundTag()).getInt("Lifetime"));
        }
        assertEquals(List.of(0, 1, 2, 3), wolves.stream().map(SpectralWolfEntity::getFormationIndex).sorted().toList());
        // The last sound recorded by the level is the howl played by the cast.
        assertEquals("moonborne:spectral_howl", level.sounds.get(level.sounds.size() - 1).sound().getLocation().toString());

        Zombie zombie = EntityType.ZOMBIE.create(level);
        // The zombie is added after the cast, so the first tick's target search is what finds it.
        zombie.moveTo(8.5, 64, 0.5);
        level.addFreshEntity(zombie);
        game.tick(1);
        for (SpectralWolfEntity wolf : wolves) {
            assertEquals(SpectralWolfState.CHASING, wolf.getState());
            assertSame(zombie, wolf.getTarget());
        }
        double before = wolves.get(0).distanceTo(zombie);
        // A second tick lets the chase move the wolf, so its distance must shrink from the value
        // read after the first.
        game.tick(1);
        assertTrue(wolves.get(0).distanceTo(zombie) < before, "chasing wolf walks to its target");
        assertTrue(wolves.get(0).goalSelector.getRunningGoals().get(0) instanceof HuntEnemyGoal);
        // The loop counts ticks run: post-increment happens only while the zombie lives, so t ends
        // equal to the ticks until death, or 41 at the cap.
        int t = 0;
        while (zombie.isAlive() && t++ < 40) game.tick(1);
        assertTrue(zombie.isDead(), "zombie killed by the pack");

        // 40 ticks give the wolves time to drop the dead target and walk back to within 0.75 of
        // their slots.
        game.tick(40);
        for (SpectralWolfEntity wolf : wolves) {
            assertEquals(SpectralWolfState.FORMATION, wolf.getState());
            assertNull(wolf.getTarget());
            assertTrue(wolf.position().distanceTo(FormationManager.getPosition(game.player, wolf.getFormationIndex())) < 0.75);
        }

        // Particles seen so far are skipped, so only poofs from the vanishing are counted.
        int poofs = level.particles.size();
        // Two ticks ran before the loop, then t, then 40; this adds 257 - t, leaving one tick
        // short of 300. With t = 10: 2 + 10 + 40 + 247 = 299, and the wolves are still there.
        game.tick(300 - 3 - t - 40);
        assertEquals(4, wolves(level).size());
        game.tick(1);
        assertTrue(wolves(level).isEmpty(), "gone after 300 ticks");
        assertTrue(level.particles.stream().skip(poofs).filter(p -> p.particle() == ParticleTypes.POOF).count() >= 60);
        // The pack reports finished only some ticks after its wolves vanish; 20 is enough, and the
        // manager no longer returns it.
        game.tick(20);
        assertTrue(pack.isFinished());
        assertNull(WildHuntManager.getPack(game.player));
    }

    @Test
    void nameTooltipAndCreativeTab() {
        ItemStack stack = new ItemStack(ModItems.WILD_HUNT.get());
        MutableComponent name = (MutableComponent) stack.getHoverName();
        assertEquals("Wild Hunt", name.getString());
        assertEquals(ChatFormatting.DARK_PURPLE, name.getStyle().getColor());

        // Shift state is static, so it is set before each tooltip read and reset to false at the
        // end for later tests.
        Screen.setShiftDown(false);
        assertEquals(List.of("Wild Hunt", "Summons a pack of spectral wolves. Hold Shift for details."),
                stack.getTooltipLines(game.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
        Screen.setShiftDown(true);
        assertEquals(List.of("Wild Hunt", "Spectral pack:", "Duration: 15 seconds", "Cooldown: 45 seconds", "Wolves: 4",
                        "The wolves can hardly be hurt", "Damage: 10"),
                stack.getTooltipLines(game.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
        Screen.setShiftDown(false);

        // The tab is looked up by id; its icon is the other spell item, and it lists exactly these
        // two items in this order.
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("moonborne", "bloodmoon_tab"));
        assertSame(ModItems.LAST_STAND_SPELL.get(), tab.getIconItem().getItem());
        assertEquals(List.of(ModItems.LAST_STAND_SPELL.get(), ModItems.WILD_HUNT.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertEquals("MoonBorne", tab.getDisplayName().getString());
    }
}
