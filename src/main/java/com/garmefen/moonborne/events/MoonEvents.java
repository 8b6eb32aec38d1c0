/*
 * Runs the moon cycle and the penalties tied to it on the server, with moon state read from and
 * written to the Overworld's MoonData. Each server tick counts down the days between special moons
 * each morning, picks and warns of the next moon, starts it at nightfall, schedules hordes during
 * it and ends it at the next morning, telling clients through MoonSyncPacket. The other handlers
 * read the active moon when they fire: they block beds, delete player drops and XP, cut small
 * heals, weaken totems, power up creepers and add loot and XP for horde mobs. A per-level boss bar
 * map is shared by the tick loop, the join and dimension-change handlers and the sync helpers, and
 * it only lives in memory, so it is rebuilt from MoonData when missing.
 */
package com.garmefen.moonborne.events;

import com.garmefen.moonborne.config.ConfigManager;
import com.garmefen.moonborne.config.ConfigSerializer;
import com.garmefen.moonborne.config.DropData;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;
import com.garmefen.moonborne.context.MoonContext;
import com.garmefen.moonborne.core.Enums;
import com.garmefen.moonborne.core.LastStandHandler;
import com.garmefen.moonborne.core.skills.wildhunt.WildHuntManager;
import com.garmefen.moonborne.core.utils.MoonUtils;
import com.garmefen.moonborne.data.MoonData;
import com.garmefen.moonborne.enums.MoonType;
import com.garmefen.moonborne.networking.Channel;
import com.garmefen.moonborne.networking.ConfigSyncPacket;
import com.garmefen.moonborne.networking.MoonSyncPacket;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingUseTotemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = "moonborne", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MoonEvents {

    /**
     * Used for the daily countdown and for drop entries that throw while being built.
     */
    private static final org.apache.logging.log4j.Logger LOGGER = org.apache.logging.log4j.LogManager.getLogger("moonborne/MoonEvents");
    // Mapa para guardar la bossbar por dimensión
    private static final java.util.Map<ServerLevel, ServerBossEvent> moonBossBars = new java.util.HashMap<>();
    /**
     * Length of one full day; the world's day clock is taken modulo this to get the time of day.
     */
    public static final long DAY_TICKS = 24000L;

    /**
     * Time of day when a selected moon starts and when the boss bar begins filling; the night runs
     * from here to DAY_TICKS, 11500 ticks.
     */
    public static final long NIGHT_START = 12500L;

    /**
     * The morning checks fire at time 1, not 0, and only on the one tick when the clock lands
     * exactly on this value.
     */
    public static final long DAY_START = 1L;

    /**
     * Converts the horde intervals, rolled in seconds, into ticks.
     */
    public static final long TICKS_PER_SECOND = 20L;

    @SubscribeEvent
    public static void onServerTick(TickEvent.@NotNull ServerTickEvent event) {

        // ServerTickEvent fires in both START and END phases; acting on END only keeps the
        // countdown and horde checks to once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        // Recorremos las dimensiones
        for (ServerLevel level : event.getServer().getAllLevels()) {
            // Wild Hunt packs run in every level; moon state lives only in the Overworld's MoonData.
            WildHuntManager.tick(level);
            // Wild Hunt has already ticked for this level; everything after this reads and writes
            // the Overworld's MoonData, so other dimensions stop here.
            if (level.dimension() != Level.OVERWORLD)
                continue;

            MoonData data = MoonData.get(level);
            MoonType activeMoon = data.getActiveMoon();
            // A value of -1 means no horde is scheduled.
            long nextHordeTick = data.getNextHordeTick();

            // getDayTime keeps growing across days, so the modulo gives the time within the
            // current day; for example 36500 % 24000 = 12500, which is NIGHT_START.
            long dayTime = level.getDayTime() % DAY_TICKS;
            long gameTime = level.getGameTime();

            // Runs every tick so the boss bar fills smoothly through the night.
            handleBossBar(level, dayTime, activeMoon);
            MoonUtils.enforceMoonWeather(level, activeMoon);
            MoonUtils.quitTorment(level, dayTime, activeMoon, DAY_START);

            if (dayTime == DAY_START) {

                // Morning after an active moon: moon mobs are killed, the state is cleared,
                // clients are synced and the bar removed before the countdown below advances.
                if (activeMoon != MoonType.NONE) {
                    // The name and color are captured before activeMoon is set to NONE, because
                    // the end message still needs them.
                    MoonType moonEnded = activeMoon;
                    String moonName = MoonUtils.getMoonName(activeMoon);
                    MoonUtils.killBloodMoonMobs(level);

                    // The local copy is cleared too, so the horde check at the end of this tick no
                    // longer sees a moon.
                    activeMoon = MoonType.NONE;
                    data.setActiveMoon(MoonType.NONE);
                    for (ServerPlayer player : level.players()) {
                        Channel.CHANNEL.send(
                                PacketDistributor.PLAYER.with(() -> player),
                                new MoonSyncPacket(MoonType.NONE)
                        );
                    }
                    // Clears the horde schedule along with the moon.
                    nextHordeTick = -1L;
                    data.setNextHordeTick(-1L);

                    removeMoonBossBar(level);

                    level.players()
                            .forEach(player -> player.sendSystemMessage(
                                    Component.literal("The " + moonName + " Moon has ended, stay alert")
                                            .withStyle(MoonUtils.getMoonColor(moonEnded))
                            ));
                }

                int daysUntilSpecial = data.getDaysUntilSpecial();

                // Clamped at 0, so once the countdown reaches 0 it stays there until a moon is
                // activated and sets a new interval.
                int newDays = Math.max(0, daysUntilSpecial - 1);
                LOGGER.info("Days until the special: {}", newDays);
                data.setDaysUntilSpecial(newDays);

                // The moon is rolled one morning ahead: with 1 day left it is stored as selected,
                // and the next morning brings the countdown to 0 for the warning and the night's
                // activation.
                if (newDays == 1) {
                    MoonType rolledMoon = MoonUtils.rollMoonType(level);

                    data.setSelectedMoon(rolledMoon);
                }
                // Last Stand uses are reset every morning, whether or not a moon just ended.
                LastStandHandler.reset(level.players());
            }

            // On the tick after the morning countdown has reached 0, players are warned about the
            // selected moon and leftover moon mobs are cleared.
            if (dayTime == DAY_START + 1 && data.getDaysUntilSpecial() == 0) {
                MoonUtils.sendMoonWarning(level, data.getSelectedMoon());

                MoonUtils.killBloodMoonMobs(level);
            }


            if (dayTime == NIGHT_START) {

                // selected is read before the reroll below; a moon rolled there is only stored,
                // and since the countdown stays at 0 it activates on the next nightfall, after the
                // next morning's warning.
                MoonType selected = data.getSelectedMoon();
                String moonName = MoonUtils.getMoonName(selected);
                // Covers a countdown that reached 0 with nothing selected, so a later night has a
                // moon to activate.
                if (data.getDaysUntilSpecial() <= 0 &&
                        data.getSelectedMoon() == MoonType.NONE) {
                    MoonType rolledMoon = MoonUtils.rollMoonType(level);

                    data.setSelectedMoon(rolledMoon);
                }
                // Activation: the selection is moved into the active slot and cleared, the first
                // horde is scheduled, the bar is shown and clients are synced.
                if (data.getDaysUntilSpecial() == 0 && selected != MoonType.NONE) {
                    activeMoon = selected;
                    data.setSelectedMoon(MoonType.NONE);
                    data.setActiveMoon(activeMoon);
                    int intervalSeconds = MoonUtils.rollHordeInterval(level, activeMoon);
                    // Hordes are timed in game time, not the day clock; for example a 45 second
                    // roll at game time 100000 gives 100000 + 45 * 20 = 100900.
                    nextHordeTick = gameTime + intervalSeconds * TICKS_PER_SECOND;
                    data.setNextHordeTick(nextHordeTick);

                    createMoonBossBar(level, activeMoon);

                    // Stores the full, unwrapped day time the moon began at.
                    data.setMoonStartTime(level.getDayTime());

                    for (ServerPlayer player : level.players()) {
                        Channel.CHANNEL.send(
                                PacketDistributor.PLAYER.with(() -> player),
                                new MoonSyncPacket(activeMoon)
                        );
                    }

                    int interval = MoonUtils.rollMoonInterval(level);

                    // One is added because the next morning's decrement happens right after this
                    // night; with an interval of 3 the counter is set to 4, reads 3, 2 and 1
                    // (roll) on the next mornings and 0 on the fourth, so the next moon comes four
                    // nights later.
                    data.setDaysUntilSpecial(interval + 1);

                    level.players()
                            .forEach(player -> player.sendSystemMessage(
                                    Component.literal("The " + moonName + " moon has arrived, are you afraid? ")
                                            .withStyle(MoonUtils.getMoonColor(selected), ChatFormatting.BOLD)
                            ));

                    level.players()
                            .forEach(player -> player.sendSystemMessage(
                                    Component.literal("Your ITEMS WILL BE DELETED if you die during the moon")
                                            .withStyle(MoonUtils.getMoonColor(selected), ChatFormatting.BOLD)
                            ));

                    level.players()
                            .forEach(player -> player.sendSystemMessage(
                                    Component.literal("You cant sleep and there will be punishments if you try it.")
                                            .withStyle(MoonUtils.getMoonColor(selected), ChatFormatting.BOLD)
                            ));
                }

                // Done at every nightfall, with or without a moon: uses are reset and the players
                // present now are marked for the moon.
                LastStandHandler.reset(level.players());
                LastStandHandler.markExistingPlayersForMoon(level.players());
            }


            // Horde check, run every tick while a moon is active; it fires once game time passes
            // the scheduled tick.
            if (activeMoon != MoonType.NONE && nextHordeTick != DAY_START && gameTime >= nextHordeTick) {
                // Creative and spectator players are never chosen as horde targets.
                List<ServerPlayer> players = level.players().stream()
                        .filter(p -> !p.isCreative() && !p.isSpectator())
                        .filter(p -> p.level().dimension() == Level.OVERWORLD)
                        .toList();

                // With no eligible player the horde is skipped, but the next one is still
                // scheduled below, so hordes do not pile up.
                if (!players.isEmpty()) {
                    // One random eligible player becomes the center of the horde.
                    ServerPlayer target = players.get(level.random.nextInt(players.size()));
                    MoonContext context = new MoonContext(level, target, activeMoon,
                            Enums.HordeSpawnReason.MOON_EVENT, false, false, false);
                    HordeEvents.triggerHorde(context);
                }

                // Each horde rolls its own interval for the active moon, so the gaps between
                // hordes can differ.
                int nextInterval = MoonUtils.rollHordeInterval(level, activeMoon);
                nextHordeTick = gameTime + nextInterval * TICKS_PER_SECOND;
                data.setNextHordeTick(nextHordeTick);
            }

        }
    }


    @SubscribeEvent
    public static void onPlayerDamage(@NotNull LivingDamageEvent event) {
        // Only server players can use Last Stand; the damage passes unchanged when none is
        // available.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        if (!LastStandHandler.hasAvailable(player)) {
            return;
        }

        ServerLevel level = player.serverLevel();
        MoonType activeMoon = MoonData.get(level).getActiveMoon();

        // Either case triggers Last Stand: the hit would kill, or health before the hit is already
        // at 6 or less (three hearts); for example 5 health taking 1 damage is canceled though it
        // is not lethal.
        double healthAfterDamage = player.getHealth() - event.getAmount();
        boolean lethal = healthAfterDamage <= 0.0D;
        boolean critical = player.getHealth() <= 6.0F;

        if (lethal || critical) {
            // The whole hit is canceled, not reduced, and one use is spent for the current moon.
            event.setCanceled(true);
            LastStandHandler.consume(player, activeMoon);
            MoonUtils.activateLastStand(player);
        }

    }

    /**
     * Sets the bar's fill from the time of night; before NIGHT_START it is empty, and for example
     * dayTime 18250 gives (18250 - 12500) / 11500 = 0.5. Levels without a bar in the map are
     * skipped.
     */
    public static void handleBossBar(ServerLevel level, long dayTime, MoonType activeMoon) {
        if (activeMoon != MoonType.NONE) {
            ServerBossEvent bossBar = moonBossBars.get(level);
            if (bossBar != null) {
                float progress;

                if (dayTime < NIGHT_START) {
                    progress = 0.0f;
                } else {
                    float nightDuration = DAY_TICKS - NIGHT_START; // 11500 ticks
                    progress = (dayTime - NIGHT_START) / nightDuration;
                    // The clamp keeps the value in the 0 to 1 range that the boss bar accepts.
                    progress = Mth.clamp(progress, 0.0f, 1.0f);
                }
                bossBar.setProgress(progress);
            }
        }
    }

    /**
     * During any moon right-clicking a bed is canceled, and the moon type picks the punishment.
     */
    @SubscribeEvent
    public static void onBedInteract(PlayerInteractEvent.@NotNull RightClickBlock event) {
        if (event.getLevel().isClientSide) return; // Solo lógica en el servidor

        if (!(event.getEntity() instanceof ServerPlayer player)) return; // Solo jugadores

        ServerLevel level = player.serverLevel();
        MoonType activeMoon = MoonData.get(level).getActiveMoon();

        // Outside a moon the click passes through untouched.
        if (activeMoon == MoonType.NONE) return;

        BlockPos pos = event.getHitVec().getBlockPos();
        BlockState state = event.getLevel().getBlockState(pos);

        if (state.getBlock() instanceof BedBlock) {
            // The event is canceled for every moon type, including ones that reach the empty
            // default branch.
            event.setCanceled(true); // Bloquear uso de la cama siempre
            ChatFormatting color = MoonUtils.getMoonColor(activeMoon);
            switch (activeMoon) {
                case CRIMSON ->  {
                    player.displayClientMessage(Component.literal("The Crimson Moon won't let you sleep; fear keeps you awake.")
                            .withStyle(color), true);
                    // Darkness for 100 ticks, 5 seconds, at level I.
                    player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0)); // Oscuridad 5s
                }
                case COBALT ->  {
                    player.displayClientMessage(Component.literal("Cobalt moon rejects your rest")
                                    .withStyle(color, ChatFormatting.BOLD), true);
                    // A radius 4 explosion at the bed, plus 30 damage within 4 blocks.
                    MoonUtils.explodeMoon(level, pos, 4.0f, false);
                    MoonUtils.applyRadialDamage(level, pos, 4.0, 30.0f);

                }
                case PURPLE ->  {
                    player.displayClientMessage(Component.literal(" The Purple Moon punishes your insolence")
                            .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD), true);
                    // The Purple punishment doubles the radius and damage of the Cobalt one, and
                    // its explosion call passes true instead of false.
                    MoonUtils.explodeMoon(level, pos, 8.0f, true);
                    MoonUtils.applyRadialDamage(level, pos, 8.0, 60.0f);
                }
                default -> {
                }
            }
        }
    }

    /**
     * Adds configured moon loot to mobs tagged MoonHorde; players are not Mob instances, so this
     * never overlaps with onPlayerDrops on the same event.
     */
    @SubscribeEvent
    public static void onMobDrops(@NotNull LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;

        if (!mob.getPersistentData().getBoolean("MoonHorde")) return;

        ServerLevel level = (ServerLevel) mob.level();
        List<DropData> drops = MoonUtils.getMoonDrops(level);

        for (DropData drop : drops) {
            try {
                // The chance is stored as a percent; 25 becomes 0.25, and a roll above it skips
                // the entry.
                double chance = drop.getChance() / 100.0;
                if (level.random.nextDouble() > chance) continue;
                Item item = drop.getItem();
                if (item == null) continue;
                int min = drop.getMinCount();
                int max = drop.getMaxCount();
                int amountSteps = drop.getAmountSteps();
                // An inverted range falls back to a single item.
                if (min > max) {
                    min = 1;
                    max = 1;
                }
                int count;
                // With fewer than one step the count is always min.
                if (amountSteps < 1) {
                    count = min;
                } else {
                    // A random step picks a point along min..max, then a random spread of up to a
                    // third of the range moves it; for example min 2, max 8, 4 steps, step 3 gives
                    // base 2 + round(6 * 2/3) = 6, spread 2, so 4 to 8 after the clamp.
                    int range = max - min;
                    int step = 1 + level.random.nextInt(amountSteps);
                    // With exactly one step this is 0/0, which is NaN, and Math.round(NaN) is 0,
                    // so base becomes min.
                    double stepFactor = (double) (step - 1) / (amountSteps - 1);
                    int base = min + (int) Math.round(range * stepFactor);
                    int variance = Math.max(1, range / 3);
                    count = base + level.random.nextInt(variance + 1) - level.random.nextInt(variance + 1);
                    count = Mth.clamp(count, min, max);
                }
                ItemStack stack = new ItemStack(item, count);
                event.getDrops().add(new ItemEntity(level,
                        mob.getX(), mob.getY(), mob.getZ(),
                        stack));
            } catch (Exception e) {
                LOGGER.info("Error processing custom drop: {}", e.getMessage());
            }
        }
    }


    /**
     * Handles kills by a server player of anything that is not a player, only while a moon is
     * active.
     */
    @SubscribeEvent
    public static void onMobKill(@NotNull LivingDeathEvent event) {
        DamageSource source = event.getSource();
        if (!(source.getEntity() instanceof ServerPlayer player)) return;
        if (event.getEntity() instanceof Player) return;

        ServerLevel level = player.serverLevel();
        MoonType activeMoon = MoonData.get(level).getActiveMoon();
        if (activeMoon == MoonType.NONE) return;

        RandomSource random = level.random;

        if (event.getEntity() instanceof Mob mob) {
            CompoundTag data = mob.getPersistentData();

            // Horde mobs give extra XP straight to the killer, on top of their normal drop; for
            // example 5 base XP at a 1.5 multiplier adds round(7.5) = 8.
            if (data.getBoolean("MoonHorde")) {
                int baseExp = mob.getExperienceReward();
                double multiplier = MoonUtils.getExpMultiplierForMoon(activeMoon);

                int newExp = (int) Math.round(baseExp * multiplier);
                player.giveExperiencePoints(newExp);
            }
        }

        // Every qualifying kill, horde mob or not, also goes through the moon's kill handling.
        MoonUtils.handleKill(player, random, activeMoon);
    }

    /**
     * Under the Purple moon, finishing milk or honey deals instant damage instead of only curing.
     */
    @SubscribeEvent
    public static void onPurpleMoonCleanse(LivingEntityUseItemEvent.@NotNull Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerLevel level = player.serverLevel();
        MoonType activeMoon = MoonData.get(level).getActiveMoon();

        if (activeMoon != MoonType.PURPLE) return;
        ItemStack stack = event.getItem();
        Item item = stack.getItem();

        if (item == Items.MILK_BUCKET || item == Items.HONEY_BOTTLE) {
            // Instant Damage with amplifier 3 (level IV), applied for a single tick.
            player.addEffect(new MobEffectInstance(MobEffects.HARM, 1, 3));
        }
    }

    /**
     * Canceling the drops event during any moon means a dying player's items are never spawned, so
     * they are lost.
     */
    @SubscribeEvent
    public static void onPlayerDrops(@NotNull LivingDropsEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerLevel level = player.serverLevel();
        MoonType activeMoon = MoonData.get(level).getActiveMoon();

        if (activeMoon == MoonType.NONE) return;
        event.setCanceled(true);
        player.sendSystemMessage(Component.literal("Tus items fueron eliminados").
                withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
    }

    /**
     * During any moon a dying player's XP orbs are not dropped either.
     */
    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerLevel level = player.serverLevel();
        MoonType activeMoon = MoonData.get(level).getActiveMoon();

        if (activeMoon == MoonType.NONE) return;
        event.setCanceled(true);
    }

    /**
     * Despite the name, this applies to every active moon except CRIMSON.
     */
    @SubscribeEvent
    public static void onCobaltAndPurpleNoNaturalRegen(LivingHealEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerLevel level = player.serverLevel();
        MoonType activeMoon = MoonData.get(level).getActiveMoon();

        if (activeMoon == MoonType.NONE) return;

        if (activeMoon == MoonType.CRIMSON) return;

        // Players with Regeneration keep all their healing.
        if (player.hasEffect(MobEffects.REGENERATION)) return;

        // Only heals of at most 1 health point are blocked, so larger heals still work.
        if (event.getAmount() <= 1.0f) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPurpleRegenPunishment(LivingHealEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerLevel level = player.serverLevel();
        MoonType activeMoon = MoonData.get(level).getActiveMoon();

        if (activeMoon != MoonType.PURPLE) return;

        if (player.level().random.nextFloat() < 0.3f) {
            player.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 0));
        }
    }

    /**
     * Iron golems tagged moon_golem are kept from targeting any player.
     */
    @SubscribeEvent
    public static void onTarget(LivingChangeTargetEvent event) {
        if (!(event.getEntity() instanceof IronGolem golem)) return;
        if (!golem.getPersistentData().getBoolean("moon_golem")) return;


        if (event.getNewTarget() instanceof Player) {
            event.setCanceled(true);
        }
    }

    /**
     * A joining player gets the moon state and boss bar, then the server config as JSON so the
     * client matches the server.
     */
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.@NotNull PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Sincroniza la luna activa
        syncMoonState(player);

        String json = ConfigSerializer.toJson(ConfigManager.CONFIG);
        Channel.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new ConfigSyncPacket(json)
        );
    }


    /**
     * Builds the titled bar for this moon, starting empty, and stores it under the level,
     * replacing any earlier entry for that level, then shows it to the players who are in the
     * level now.
     */
    public static void createMoonBossBar(ServerLevel level, MoonType moon) {
        ServerBossEvent bossBar = new ServerBossEvent(
                Component.literal("☾ " + MoonUtils.getMoonName(moon) + " Moon")
                        .withStyle(MoonUtils.getMoonColor(moon)),
                getMoonBossBarColor(moon),
                BossEvent.BossBarOverlay.PROGRESS
        );

        bossBar.setVisible(true);
        bossBar.setProgress(0.0f); // Empieza vacía

        moonBossBars.put(level, bossBar);

        // Mostrar a todos los jugadores de esa dimensión
        for (ServerPlayer player : level.players()) {
            bossBar.addPlayer(player);
        }
    }

    /**
     * Removes the level's bar from the map and hides it from the players currently in that level;
     * nothing happens when none exists.
     */
    public static void removeMoonBossBar(ServerLevel level) {
        ServerBossEvent bossBar = moonBossBars.remove(level);
        if (bossBar != null) {
            for (ServerPlayer player : level.players()) {
                bossBar.removePlayer(player);
            }
        }
    }

    /**
     * Rebuilds the bar from MoonData when the map has lost it, resets its fill from the time of
     * day with the same formula as handleBossBar, and adds players who are not yet on it.
     */
    public static void ensureMoonBossBar(ServerLevel level) {
        MoonData data = MoonData.get(level);

        if (data.getActiveMoon() == MoonType.NONE) return; // No hay luna activa

        ServerBossEvent bossBar = moonBossBars.get(level);
        if (bossBar == null) {
            // Recrea la bossbar usando el estado de la luna activa
            createMoonBossBar(level, data.getActiveMoon());
            bossBar = moonBossBars.get(level);
        }

        // Sincroniza progreso con la hora del mundo
        long dayTime = level.getDayTime() % DAY_TICKS;
        float progress;
        if (dayTime < NIGHT_START) {
            progress = 0.0f; // Antes de la noche, progreso 0
        } else {
            float nightDuration = DAY_TICKS - NIGHT_START;
            progress = (dayTime - NIGHT_START) / nightDuration;
            progress = Mth.clamp(progress, 0.0f, 1.0f);
        }
        bossBar.setProgress(progress);

        // Vuelve a asignar jugadores por si se reconectaron
        for (ServerPlayer player : level.players()) {
            // The contains check keeps players already on the bar from being added twice.
            if (!bossBar.getPlayers().contains(player)) {
                bossBar.addPlayer(player);
            }
        }
    }

    /**
     * Creepers are changed by saving them to NBT, editing the tag and loading it back, even when
     * no moon is active and the tag is loaded unchanged.
     */
    @SubscribeEvent
    public static void onCreeperSpawn(@NotNull EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Creeper creeper)) return;
        if (event.getLevel().isClientSide()) return;

        ServerLevel level = (ServerLevel) event.getLevel();
        MoonType activeMoon = MoonData.get(level).getActiveMoon();
        CompoundTag tag = new CompoundTag();
        creeper.saveWithoutId(tag);

        if (activeMoon != MoonType.NONE) {

            if (RuntimeConfig.general.creepersAlwaysSpawnCharged) {
                tag.putBoolean("powered", true);
                // The configured power is cast to int, so a fractional value is cut down; 5.7
                // becomes 5.
                tag.putInt("ExplosionRadius", (int) RuntimeConfig.general.creeperExplosionPower);
            }

            if (RuntimeConfig.general.canCreeperSpawnWithInvisibility) {
                // Half of the creepers get Invisibility for 20 * 300 = 6000 ticks, 5 minutes.
                if (creeper.level().random.nextDouble() < 0.5) {
                    creeper.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 20 * 300, 0));
                }
            }
        }

        creeper.load(tag);
    }

    /**
     * During a moon a totem can fail, and canceling the event keeps it from saving the player.
     */
    @SubscribeEvent
    public static void onTotemUse(@NotNull LivingUseTotemEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ServerLevel level = player.serverLevel();
        MoonData data = MoonData.get(level);
        MoonType moon = data.getActiveMoon();

        if (moon == MoonType.NONE) return;
        // The fail chance is a percent: nextInt(100) returns 0 to 99, so a chance of 25 fails on
        // rolls 0 to 24, one time in four.
        int failChance = MoonUtils.getTotemFailChance(moon);
        int roll = level.random.nextInt(100);

        if (roll < failChance) {
            event.setCanceled(true);
        }
    }
    /**
     * Maps each moon to its bar color, with white for any other value.
     */
    @Contract(pure = true)
    static private BossEvent.@NotNull BossBarColor getMoonBossBarColor(@NotNull MoonType moon) {
        return switch (moon) {
            case CRIMSON -> BossEvent.BossBarColor.RED;
            case COBALT -> BossEvent.BossBarColor.BLUE;
            case PURPLE -> BossEvent.BossBarColor.PURPLE;
            default -> BossEvent.BossBarColor.WHITE;
        };
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Entering the Overworld during a moon syncs the client and marks the player so Last Stand
        // applies to them.
        if (player.level().dimension() == Level.OVERWORLD) {
            // Ha entrado al Overworld → sincroniza estado lunar
            syncMoonState(player);

            MoonType activeMoon = MoonData.get((ServerLevel) player.level()).getActiveMoon();
            if (activeMoon != MoonType.NONE) {
                LastStandHandler.markExistingPlayerForMoon(player);
            }
        } else if (event.getFrom() == Level.OVERWORLD) {
            // Salió del Overworld → borra estado lunar
            removeMoonState(player);
        }
    }

    /**
     * Tells one Overworld player which moon is active; during a moon the bar is created if needed
     * before the player is added, so the add below has a bar to act on.
     */
    public static void syncMoonState(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.level();
        if (level.dimension() != Level.OVERWORLD) return; // Solo aplica en Overworld

        MoonType activeMoon = MoonData.get(level).getActiveMoon();

        if (activeMoon != MoonType.NONE) {
            ServerBossEvent bossBar = moonBossBars.get(level);
            if (bossBar == null) {
                ensureMoonBossBar(level);
                bossBar = moonBossBars.get(level);
            }

            Channel.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new MoonSyncPacket(activeMoon)
            );

            bossBar.addPlayer(player);
        } else {
            Channel.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new MoonSyncPacket(MoonType.NONE)
            );
        }
    }

    /**
     * Runs over every level's bar, not only the Overworld's, so the player is taken off all of
     * them.
     */
    public static void removeMoonState(ServerPlayer player) {
        // The client is told that no moon is active, and the player leaves the moon's boss bar.
        moonBossBars.values().forEach(bossBar -> bossBar.removePlayer(player));
        Channel.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new MoonSyncPacket(MoonType.NONE)
        );
    }
}
