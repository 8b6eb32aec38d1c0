// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * A flat world: dimension key, seeded random, day and game time, weather, entities, block states
 * (air unless set), a surface at height 64, world border and build height. Sounds, particles and
 * explosions are recorded in public lists instead of being played.
 */
public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD =
            ResourceKey.create(Registries.DIMENSION, new ResourceLocation("minecraft", "overworld"));
    public static final ResourceKey<Level> f_46428_ = OVERWORLD;
    public static final ResourceKey<Level> NETHER =
            ResourceKey.create(Registries.DIMENSION, new ResourceLocation("minecraft", "the_nether"));

    /** Height of the flat surface (the first free block above the ground). */
    public static final int SURFACE_HEIGHT = 64;
    public static final int MIN_BUILD_HEIGHT = -64;
    public static final int MAX_BUILD_HEIGHT = 320;

    public final RandomSource random;
    public final RandomSource f_46441_;
    public final boolean isClientSide;
    public final boolean f_46443_;

    private final ResourceKey<Level> dimension;
    protected long dayTime;
    protected long gameTime;
    protected boolean raining;
    protected boolean thundering;
    /** Ticks left of rain and thunder set by weather commands; 0 means no limit is running. */
    protected int rainTime;

    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockKey, BlockState> blocks = new HashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private DamageSources damageSources;

    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<SpawnedParticle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        // The seed is fixed, so such levels repeat the same random numbers; Minecraft seeds a
        // level's random afresh.
        this(dimension, isClientSide, 0L);
    }

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, long seed) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
        this.f_46443_ = isClientSide;
        this.random = RandomSource.create(seed);
        this.f_46441_ = this.random;
    }

    // ---- identity -------------------------------------------------------------------------

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension();
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    /** The server this level belongs to; null outside a ServerLevel. */
    @Nullable
    public MinecraftServer getServer() {
        return null;
    }

    @Nullable
    public MinecraftServer m_7654_() {
        return getServer();
    }

    // ---- time and weather -----------------------------------------------------------------

    public long getDayTime() {
        return dayTime;
    }

    public long m_46468_() {
        return getDayTime();
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public long getGameTime() {
        return gameTime;
    }

    public long m_46467_() {
        return getGameTime();
    }

    /** Stand-in: sets the game time (used when a client copies the server's clock). */
    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public boolean isRaining() {
        return raining;
    }

    public boolean m_46471_() {
        return isRaining();
    }

    public boolean isThundering() {
        return raining && thundering;
    }

    public boolean m_46470_() {
        return isThundering();
    }

    /** Stand-in: sets the weather flags directly. */
    public void setWeather(boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    /**
     * One game tick: game and day time go up by one, timed weather counts down, every entity
     * ticks and removed entities are dropped.
     */
    public void tick() {
        gameTime++;
        dayTime++;
        if (rainTime > 0) {
            rainTime--;
            if (rainTime == 0) {
                raining = false;
                thundering = false;
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    // ---- entities -------------------------------------------------------------------------

    /**
     * Adds an entity. On the server side an EntityJoinLevelEvent is posted first; a cancelled
     * one is not added.
     */
    public boolean addFreshEntity(Entity entity) {
        if (entity == null || entities.contains(entity)) {
            return false;
        }
        if (!isClientSide && MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public boolean m_7967_(Entity entity) {
        return addFreshEntity(entity);
    }

    /** Stand-in: takes an entity out of this level's list (dimension change, logout). */
    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    /** Stand-in: every entity in this level, players included. */
    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity entity : entities) {
            if (entity.m_20148_().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    public List<? extends Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player) {
                players.add(player);
            }
        }
        return players;
    }

    public List<? extends Player> m_6907_() {
        return players();
    }

    @Nullable
    public Player getPlayerByUUID(UUID uuid) {
        for (Player player : players()) {
            if (player.m_20148_().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        return getPlayerByUUID(uuid);
    }

    /** Entities of the class whose bounding box touches the box, removed ones left out. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.m_20191_().intersects(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box);
    }

    // ---- blocks, height, border -----------------------------------------------------------

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(BlockKey.of(pos));
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    public boolean setBlock(BlockPos pos, BlockState state) {
        // This always returns true; Minecraft returns false for an unchanged state or a position
        // outside the build height.
        if (state == null || state.isAir()) {
            blocks.remove(BlockKey.of(pos));
        } else {
            blocks.put(BlockKey.of(pos), state);
        }
        return true;
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored; in Minecraft they choose neighbour updates and client syncing.
        return setBlock(pos, state);
    }

    /** Height of the surface at a column: one above the highest block set there, else the flat world's surface. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so every type gives this height; Minecraft's types
        // differ, e.g. over leaves or water.
        int height = SURFACE_HEIGHT;
        for (BlockKey key : blocks.keySet()) {
            if (key.x() == x && key.z() == z && key.y() >= height) height = key.y() + 1;
        }
        return height;
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        return getHeight(type, x, z);
    }

    public int getMinBuildHeight() {
        // The range is fixed for every dimension, the nether included; Minecraft takes it from the
        // dimension type.
        return MIN_BUILD_HEIGHT;
    }

    public int m_141937_() {
        return getMinBuildHeight();
    }

    public int getMaxBuildHeight() {
        return MAX_BUILD_HEIGHT;
    }

    public int m_151558_() {
        return getMaxBuildHeight();
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    public WorldBorder m_6857_() {
        return getWorldBorder();
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // This is a fixed instance; Minecraft's grows with world age, time spent in the chunk and
        // moon phase.
        return new DifficultyInstance(2.0f);
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return getCurrentDifficultyAt(pos);
    }

    public DamageSources damageSources() {
        if (damageSources == null) {
            damageSources = new DamageSources();
        }
        return damageSources;
    }

    public DamageSources m_269111_() {
        return damageSources();
    }

    // ---- sounds, particles, explosions (recorded) -----------------------------------------

    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        sounds.add(new PlayedSound(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                sound, source, volume, pitch));
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        playSound(except, pos, sound, source, volume, pitch);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z,
                            double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new SpawnedParticle(particle, x, y, z, 1, xSpeed, ySpeed, zSpeed, 0.0));
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z,
                        double xSpeed, double ySpeed, double zSpeed) {
        addParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    /** Records an explosion with its position, radius and fire flag; nothing is destroyed. */
    public Explosion explode(@Nullable Entity source, @Nullable DamageSource damageSource,
                             @Nullable ExplosionDamageCalculator calculator, double x, double y, double z,
                             float radius, boolean fire, ExplosionInteraction interaction) {
        // The calculator is ignored; in Minecraft it decides block resistance and which blocks
        // break.
        Explosion explosion = new Explosion(this, source, damageSource, x, y, z, radius, fire, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public Explosion m_254877_(@Nullable Entity source, @Nullable DamageSource damageSource,
                               @Nullable ExplosionDamageCalculator calculator, double x, double y, double z,
                               float radius, boolean fire, ExplosionInteraction interaction) {
        return explode(source, damageSource, calculator, x, y, z, radius, fire, interaction);
    }

    public enum ExplosionInteraction {
        NONE,
        BLOCK,
        MOB,
        TNT
    }

    /** A sound played in the level (stand-in record). */
    public record PlayedSound(@Nullable Player except, double x, double y, double z, SoundEvent sound,
                              SoundSource source, float volume, float pitch) {
    }

    /** Particles spawned in the level (stand-in record). */
    public record SpawnedParticle(ParticleOptions particle, double x, double y, double z, int count,
                                  double xDist, double yDist, double zDist, double speed) {
    }

    private record BlockKey(int x, int y, int z) {
        static BlockKey of(BlockPos pos) {
            return new BlockKey(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        }
    }
}
