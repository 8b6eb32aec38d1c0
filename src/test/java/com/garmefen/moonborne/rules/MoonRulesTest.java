/*
 * Checks the moon rules by acting as the game would: players take hits, drink items, right-click
 * beds and kill mobs in one shared server, and the tests then read health, effects, messages,
 * drops and spawned entities. The config written once in start sets chances to 0 or 100 so results
 * are exact. It also gives Cobalt fixed horde drops and doubled experience, and lists the mob-kill
 * actions. The server, level and RuntimeConfig are shared, so each test first sets its moon with
 * moon() and joins a fresh player at its own x offset, which keeps entities left by other tests
 * out of range.
 */
package com.garmefen.moonborne.rules;

import com.garmefen.moonborne.config.runtime.RuntimeConfig;
import com.garmefen.moonborne.core.registry.ModItems;
import com.garmefen.moonborne.data.MoonData;
import com.garmefen.moonborne.enums.MoonType;
import com.mojang.authlib.GameProfile;

import example.MoonBorneExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Moon rules, mob-kill actions and Last Stand, each caused by the game's own actions; one fresh player per case. */
class MoonRulesTest {
    @TempDir
    static Path dir;
    static MoonBorneExample game;
    static ServerLevel level;

    /**
     * Builds one enabled action entry. Doubles print with a decimal point, so act("DAMAGE", 1,
     * 100) gives parameter 1.0 and chance 100.0.
     */
    static String act(String action, double parameter, double chance) {
        return "{\"action\":\"" + action + "\",\"enabled\":true,\"parameter\":" + parameter + ",\"chance\":" + chance + "}";
    }

    /**
     * The ten act calls fill the ten %s slots in order: four Crimson punishments, five Crimson
     * benefits, then one Cobalt punishment whose chance is 0. Cobalt benefits are switched off, so
     * that list is not written.
     */
    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/moonborne.json"), """
                {"crimson": {"totemFailChance": 0},
                 "cobalt": {"totemFailChance": 100, "expMultiplier": 2.0, "hordeDrops": [
                   {"item": "minecraft:diamond", "chance": 100, "minCount": 3, "maxCount": 3, "amountSteps": 1},
                   {"item": "minecraft:emerald", "chance": 0, "minCount": 1, "maxCount": 1, "amountSteps": 1}]},
                 "general": {"creepersAlwaysSpawnCharged": true, "creeperExplosionPower": 5.5,
                             "canCreeperSpawnWithInvisibility": true},
                 "mobKill": {"enableCrimsonPunishmentsOnKilling": true, "enableCrimsonBenefitsOnKilling": true,
                   "enableCobaltPunishmentsOnKilling": true, "enableCobaltBenefitsOnKilling": false,
                   "crimsonPunishments": [%s, %s, %s, %s],
                   "crimsonBenefits": [%s, %s, %s, %s, %s],
                   "cobaltPunishments": [%s]}}
                """.formatted(act("DAMAGE", 1, 100), act("IGNITE", 5, 100), act("SPAWN_PHANTOM", 0, 100),
                act("SPAWN_CHARGED_CREEPER", 0, 100), act("HEAL", 1, 100), act("GIVE_LEVELS", 3, 100),
                act("SPAWN_GOLEM", 0, 100), act("EXTRA_HP", 4, 100), act("LAST_STAND", 0, 100), act("DAMAGE", 2, 0)));
        game = MoonBorneExample.start(dir);
        level = game.server.overworld();
    }

    /** Ends any moon (as /moon stop and the next tick do), then starts the one named. */
    static void moon(String type) {
        // Stopping and ticking once lets the old moon finish before a new start, so no test
        // inherits another test's moon.
        if (MoonData.get(level).getActiveMoon() != MoonType.NONE) {
            game.run("/moon stop");
            game.tick(1);
        }
        // A null type leaves no moon active; any other name must match a MoonType constant once
        // upper-cased, so crimson maps to CRIMSON.
        if (type != null) game.run("/moon start " + type);
        assertEquals(type == null ? MoonType.NONE : MoonType.valueOf(type.toUpperCase()), MoonData.get(level).getActiveMoon());
    }

    static ServerPlayer join(String name, int x) {
        // The UUID is derived from the name, so a name always maps to the same identity. The
        // block-centre position at y 64 keeps the later distance figures exact.
        ServerPlayer p = new ServerPlayer(game.server, level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        p.moveTo(x + 0.5, 64, 0.5);
        game.server.getPlayerList().placeNewPlayer(p);
        return p;
    }

    /**
     * Places the mob at exactly the given x and z at y 64, so distances to players and beds are
     * known in advance.
     */
    static <T extends Mob> T spawn(EntityType<T> type, double x, double z) {
        T mob = type.create(level);
        mob.moveTo(x, 64, z);
        level.addFreshEntity(mob);
        return mob;
    }

    static void kill(ServerPlayer p, Entity mob) {
        // Makes up to 200 attacks and stops once the mob dies; the assertion fails the test if
        // even that leaves it alive.
        for (int i = 0; i < 200 && mob.isAlive(); i++) p.attack(mob);
        assertFalse(mob.isAlive());
    }

    static List<String> text(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * Sums the stack counts of live item entities of this kind across the whole level. Tests
     * compare against a count taken beforehand because other tests may have left items behind.
     */
    static int dropped(Item item) {
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(item) && e.isAlive())
                .mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum();
    }

    static void drink(ServerPlayer p, Item item) {
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        p.useItem(InteractionHand.MAIN_HAND);
        // 32 ticks are enough for the drink to finish: in lastStand nothing shows after 31 ticks
        // and the grant appears on the 32nd.
        game.tick(32);
    }

    @Test
    void lastStand() {
        moon("crimson");
        ServerPlayer p = join("Stand", 100);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.LAST_STAND_SPELL.get()));
        p.useItem(InteractionHand.MAIN_HAND);
        game.tick(31);
        assertTrue(p.actionBarMessages.isEmpty());
        game.tick(1);
        assertEquals(List.of("✦ Last Stand Ready"), text(p.actionBarMessages));
        assertTrue(text(p.receivedMessages).contains("✦ Last Stand has been granted. Your next fatal blow will be prevented."));
        assertEquals(0, p.getInventory().countItem(ModItems.LAST_STAND_SPELL.get()));
        assertEquals(1, p.getInventory().countItem(Items.GLASS_BOTTLE));

        Zombie zombie = spawn(EntityType.ZOMBIE, 102.5, 0.5);
        p.setHealth(10);
        // The zombie hit does 3 here, so from 10 health it leaves 7 and Last Stand stays unused.
        zombie.doHurtTarget(p);
        assertEquals(7, p.getHealth(), "a hit above 6 health that does not kill goes through");
        p.setHealth(5);
        p.getFoodData().setFoodLevel(3);
        // From 5 health the same 3-point hit would not kill, yet Last Stand fires. It restores
        // full health and food, applies four 200-tick effects, pushes the zombie along +x (it
        // stands at 102.5, the player at 100.5), and plays an explosion particle and sound.
        zombie.doHurtTarget(p);
        assertEquals(20, p.getHealth());
        assertEquals(20, p.getFoodData().getFoodLevel());
        for (var effect : List.of(MobEffects.RESISTANCE, MobEffects.ABSORPTION, MobEffects.SPEED, MobEffects.STRENGTH)) {
            assertEquals(200, p.getEffect(effect).getDuration());
        }
        assertTrue(zombie.getDeltaMovement().x > 0, "pushed away");
        assertEquals(ParticleTypes.EXPLOSION_EMITTER, level.particles.get(level.particles.size() - 1).particle());
        assertEquals(SoundEvents.GENERIC_EXPLODE, level.sounds.get(level.sounds.size() - 1).sound());
        // The notice also reaches game.player, not only the player who used the spell.
        assertTrue(text(game.player.receivedMessages).contains("✦ Stand cheated death with Last Stand!"));

        // Once per moon: a second drink fails and keeps the bottle.
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.LAST_STAND_SPELL.get()));
        p.useItem(InteractionHand.MAIN_HAND);
        game.tick(32);
        assertTrue(text(p.receivedMessages).contains("You already used Last Stand during this moon."));
        assertEquals(1, p.getMainHandItem().getCount());
    }

    @Test
    void beds() {
        moon("crimson");
        ServerPlayer p = join("Sleeper", 200);
        BlockPos bed = new BlockPos(206, 64, 0);
        level.setBlock(bed, Blocks.RED_BED.defaultBlockState(), 3);
        // Under Crimson the bed refuses with a message and Darkness, and no explosion follows.
        assertEquals(InteractionResult.FAIL, p.rightClickBlock(bed, InteractionHand.MAIN_HAND));
        assertEquals(List.of("The Crimson Moon won't let you sleep; fear keeps you awake."), text(p.actionBarMessages));
        assertTrue(p.hasEffect(MobEffects.DARKNESS));
        assertTrue(level.explosions.isEmpty());

        for (String moon : List.of("cobalt", "purple")) {
            moon(moon);
            // The blast centre sits at x 206.5, so the near zombie is about 3.04 blocks away, the
            // far one about 5.02, and the player at 200.5 about 6.02.
            Zombie near = spawn(EntityType.ZOMBIE, 209.5, 0.5), far = spawn(EntityType.ZOMBIE, 211.5, 0.5);
            p.setHealth(20);
            assertEquals(InteractionResult.FAIL, p.rightClickBlock(bed, InteractionHand.MAIN_HAND));
            var explosion = level.explosions.get(level.explosions.size() - 1);
            boolean purple = moon.equals("purple");
            assertEquals(purple ? 8 : 4, explosion.getRadius());
            assertEquals(purple, explosion.causesFire());
            // Damage falls off with distance: 30 (or 60) times 1 - distance / radius.
            assertEquals(20 - 30 * (1 - Math.sqrt(9.25) / 4), near.getHealth(), purple ? 20 : 0.01);
            // Cobalt, radius 4: the near zombie takes 30 × (1 − 3.04 / 4) ≈ 7.2 and keeps about
            // 12.8, while the far zombie and the player are out of range and keep 20.
            assertEquals(purple ? 0 : 20, far.getHealth(), 0.01);
            // Purple, radius 8: the player takes 60 × (1 − 6.02 / 8) ≈ 14.8 and keeps about 5.2,
            // the far zombie dies, and the near one dies too, which is why its tolerance is 20.
            assertEquals(purple ? 20 - 60 * (1 - Math.sqrt(36.25) / 8) : 20, p.getHealth(), 0.01);
            assertFalse(purple && near.isAlive());
        }
        // Index 2 because the Crimson and Cobalt refusals came first; the leading space is part of
        // the expected text.
        assertEquals(" The Purple Moon punishes your insolence", text(p.actionBarMessages).get(2));
    }

    @Test
    void hordeDropsAndExperience() {
        moon("cobalt");
        ServerPlayer p = join("Hunter", 300);
        // The horde spawns at the named player, and the first flagged mob within a block of the
        // player becomes the target.
        game.run("/moon spawnMobHorde COBALT Hunter");
        Mob mob = level.getEntitiesOfClass(Mob.class, p.getBoundingBox().inflate(1))
                .stream().filter(m -> m.getPersistentData().getBoolean("MoonHorde")).findFirst().orElseThrow();
        int diamonds = dropped(Items.DIAMOND);
        kill(p, mob);
        // Measured against the baseline: exactly the 3 diamonds from the 100% entry.
        assertEquals(diamonds + 3, dropped(Items.DIAMOND));
        assertEquals(0, dropped(Items.EMERALD), "a drop with chance 0 never drops");
        assertEquals(10, p.totalExperience, "base 5 times the moon's 2.0, given straight to the killer");
        assertEquals(20, p.getHealth(), "cobalt's damage punishment has chance 0");
    }

    @Test
    void mobKillActions() {
        moon("crimson");
        ServerPlayer p = join("Killer", 400);
        RuntimeConfig.general.creepersAlwaysSpawnCharged = false; // so the creeper below is charged by the action
        kill(p, spawn(EntityType.ZOMBIE, 402.5, 0.5));
        // Restored straight away because RuntimeConfig is shared with the other tests.
        RuntimeConfig.general.creepersAlwaysSpawnCharged = true;
        // One kill fires every Crimson entry: fire, 3 levels, max health 20 + 4, healing up to it,
        // and Last Stand ready.
        assertTrue(p.isOnFire());
        assertEquals(3, p.experienceLevel);
        assertEquals(24, p.getMaxHealth());
        assertEquals(24, p.getHealth());
        assertEquals(List.of("✦ Last Stand Ready"), text(p.actionBarMessages));
        Phantom phantom = level.getEntitiesOfClass(Phantom.class, p.getBoundingBox().inflate(1, 20, 1)).get(0);
        // The phantom appears 15 blocks above the player (64 + 15) with 21 max health.
        assertEquals(79, phantom.getY());
        assertEquals(21, phantom.getMaxHealth(), 0.01);
        Creeper creeper = level.getEntitiesOfClass(Creeper.class, p.getBoundingBox().inflate(1, 1, 13)).get(0);
        // The creeper lands 12 blocks along +z (0.5 + 12) and the golem 5 blocks (0.5 + 5).
        assertEquals(12.5, creeper.getZ(), 0.01);
        assertTrue(creeper.isPowered());
        assertTrue(creeper.hasEffect(MobEffects.SPEED));
        IronGolem golem = level.getEntitiesOfClass(IronGolem.class, p.getBoundingBox().inflate(1, 1, 6)).get(0);
        assertEquals(5.5, golem.getZ(), 0.01);
        assertTrue(golem.isPlayerCreated());
        assertTrue(golem.getPersistentData().getBoolean("moon_golem"));
        assertEquals(150, golem.getMaxHealth(), 0.01);
        // Making the player the target is refused at once; after one tick the golem picks a nearby
        // monster instead.
        golem.setTarget(p);
        assertNull(golem.getTarget(), "a moon golem never targets players");
        game.tick(1);
        assertInstanceOf(Monster.class, golem.getTarget());

        // The extra health is capped at +10.
        kill(p, spawn(EntityType.ZOMBIE, 402.5, 0.5));
        kill(p, spawn(EntityType.ZOMBIE, 402.5, 0.5));
        // Two more kills would take 24 to 32, but the cap holds it at 20 + 10 = 30.
        assertEquals(30, p.getMaxHealth());
    }

    @Test
    void deathAndTotem() {
        moon("crimson");
        ServerPlayer saved = join("Lucky", 500), victim = join("Victim", 501);
        Zombie zombie = spawn(EntityType.ZOMBIE, 500.5, 1.5);
        saved.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.TOTEM_OF_UNDYING));
        saved.setHealth(1);
        // The zombie at 500.5, 1.5 hits each player in turn, and at 1 health its hit is lethal
        // unless a totem saves the player.
        zombie.doHurtTarget(saved);
        assertTrue(saved.isAlive(), "crimson totems never fail (chance 0)");
        assertTrue(saved.getOffhandItem().isEmpty());

        victim.getInventory().add(new ItemStack(Items.DIAMOND, 5));
        victim.giveExperienceLevels(5);
        victim.setHealth(1);
        int diamonds = dropped(Items.DIAMOND);
        zombie.doHurtTarget(victim);
        assertTrue(victim.isDead());
        // Under a moon the victim's diamonds vanish instead of dropping, and no experience drops.
        assertEquals(diamonds, dropped(Items.DIAMOND), "items lost, not dropped");
        assertEquals(0, victim.droppedExperience);
        assertTrue(text(victim.receivedMessages).contains("Tus items fueron eliminados"));

        // The zombie from the Crimson part is kept and reused after the switch to Cobalt.
        moon("cobalt");
        ServerPlayer unlucky = join("Unlucky", 502);
        unlucky.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.TOTEM_OF_UNDYING));
        unlucky.setHealth(1);
        zombie.doHurtTarget(unlucky);
        assertTrue(unlucky.isDead(), "cobalt totems always fail (chance 100)");
    }

    @Test
    void heals() {
        moon("crimson");
        ServerPlayer p = join("Healer", 600);
        p.setHealth(10);
        game.tick(80);
        // Over 80 ticks, natural regeneration gives exactly one health point under Crimson.
        assertEquals(11, p.getHealth(), "crimson keeps natural regeneration");
        moon("cobalt");
        p.setHealth(10);
        game.tick(100);
        assertEquals(10, p.getHealth(), "natural regeneration blocked");
        p.heal(4);
        assertEquals(14, p.getHealth(), "larger heals pass");
        p.addEffect(new net.minecraft.world.effect.MobEffectInstance(MobEffects.REGENERATION, 100, 0));
        game.tick(100);
        assertEquals(17, p.getHealth(), "with Regeneration small heals pass: two from the effect, one natural");

        moon("purple");
        p.removeAllEffects();
        p.setHealth(10);
        game.tick(100);
        assertEquals(10, p.getHealth());
        // Under Purple healing is punished: heals of 2 repeat, up to 20 times, until Wither
        // appears, and it lasts about 60 ticks.
        for (int i = 0; i < 20 && !p.hasEffect(MobEffects.WITHER); i++) p.heal(2);
        assertEquals(60, p.getEffect(MobEffects.WITHER).getDuration(), 1);
        p.setHealth(20);
        drink(p, Items.HONEY_BOTTLE);
        assertTrue(p.isDead(), "instant damage at amplifier 3 (48) kills");
    }

    @Test
    void creepersAndDebuffs() {
        moon("purple");
        ServerPlayer p = join("Target", 700);
        int invisible = 0;
        // Invisibility is random, so twenty creepers are spawned and the check only needs some,
        // but not all, to be invisible; every one must be charged with radius 5.
        for (int i = 0; i < 20; i++) {
            Creeper creeper = spawn(EntityType.CREEPER, 720.5, 10.5);
            assertTrue(creeper.isPowered());
            assertEquals(5, creeper.getExplosionRadius());
            if (creeper.hasEffect(MobEffects.INVISIBILITY)) invisible++;
        }
        assertTrue(invisible > 0 && invisible < 20, "about half invisible: " + invisible);

        game.run("/moon spawnMobHorde PURPLE Target");
        Mob horde = level.getEntitiesOfClass(Mob.class, p.getBoundingBox().inflate(1))
                .stream().filter(m -> m.getPersistentData().getBoolean("MoonHorde")).findFirst().orElseThrow();
        spawn(EntityType.ZOMBIE, 700.5, 1.5).doHurtTarget(p);
        assertFalse(p.hasEffect(MobEffects.POISON), "only horde mobs apply debuffs");
        horde.doHurtTarget(p);
        assertEquals(300, p.getEffect(MobEffects.POISON).getDuration());
    }

    @Test
    void noMoonActive() {
        moon(null);
        ServerPlayer p = join("Calm", 800);
        BlockPos bed = new BlockPos(806, 64, 0);
        level.setBlock(bed, Blocks.RED_BED.defaultBlockState(), 3);
        // With no moon the bed use passes on to normal handling and no message is shown.
        assertEquals(InteractionResult.PASS, p.rightClickBlock(bed, InteractionHand.MAIN_HAND));
        assertTrue(p.actionBarMessages.isEmpty());

        kill(p, spawn(EntityType.ZOMBIE, 802.5, 0.5));
        assertEquals(0, p.experienceLevel, "no mob-kill actions");
        // creepersAlwaysSpawnCharged is still true in the config, yet this creeper is uncharged,
        // so the setting takes effect only under a moon.
        assertFalse(spawn(EntityType.CREEPER, 820.5, 0.5).isPowered());

        // Without a moon, Last Stand has no per-moon limit: used (critical hit), granted again, used (lethal hit).
        for (int i = 0; i < 2; i++) {
            // Pass 0 tests a non-fatal hit at 3 health and pass 1 a lethal 15 at 10 health; both
            // restore 20, and each drink adds one action-bar line.
            drink(p, ModItems.LAST_STAND_SPELL.get());
            assertEquals(i + 1, p.actionBarMessages.size());
            p.setHealth(i == 0 ? 3 : 10);
            p.hurt(p.damageSources().magic(), i == 0 ? 1 : 15);
            assertEquals(20, p.getHealth());
        }
        p.setGameMode(GameType.CREATIVE);
        p.getInventory().clearContent();
        // In creative the drink still grants (a third line) but neither uses up the spell nor
        // gives a bottle.
        drink(p, ModItems.LAST_STAND_SPELL.get());
        assertEquals(3, p.actionBarMessages.size());
        assertEquals(1, p.getMainHandItem().getCount(), "creative keeps the spell");
        assertEquals(0, p.getInventory().countItem(Items.GLASS_BOTTLE), "and gets no bottle");
        p.setGameMode(GameType.SURVIVAL);
        p.hurt(p.damageSources().magic(), 20);

        p.getInventory().add(new ItemStack(Items.DIAMOND, 2));
        p.giveExperienceLevels(2);
        p.setHealth(1);
        int diamonds = dropped(Items.DIAMOND);
        p.hurt(p.damageSources().magic(), 5);
        assertEquals(diamonds + 2, dropped(Items.DIAMOND), "items dropped");
        // With no moon the death drops the 2 diamonds and 14 experience, which is the usual 7 per
        // level for 2 levels.
        assertEquals(14, p.droppedExperience);
    }
}
