// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** A server-side level of a MinecraftServer, with its saved data under worldDir/DIMENSION/data. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path worldDir, long seed) {
        super(dimension, false, seed);
        this.server = server;
        // Data sits in worldDir/<path>/data; Minecraft keeps the overworld's in worldDir/data and
        // the nether's in DIM-1/data.
        this.dataStorage = new DimensionDataStorage(
                worldDir.resolve(dimension.location().getPath()).resolve("data"));
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return getServer();
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    public DimensionDataStorage m_8895_() {
        return getDataStorage();
    }

    public void m_8615_(long dayTime) {
        setDayTime(dayTime);
    }

    /**
     * Sets the weather: with rainTime above 0 it rains (and thunders if asked) for that many ticks;
     * with both flags false the sky clears.
     */
    public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) {
        // clearTime is ignored here, unlike in Minecraft.
        this.raining = raining;
        this.thundering = thundering;
        this.rainTime = raining ? rainTime : 0;
    }

    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        setWeatherParameters(clearTime, rainTime, raining, thundering);
    }

    /** A server level shows no particles of its own: as in the host, addParticle does nothing here. */
    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z,
                            double xSpeed, double ySpeed, double zSpeed) {
    }

    /** Records the particles (the host would send them to nearby players); returns how many players saw them. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        particles.add(new SpawnedParticle(particle, x, y, z, count, xDist, yDist, zDist, speed));
        // Counts all players here; Minecraft counts only those near enough to receive them.
        return players().size();
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                   double xDist, double yDist, double zDist, double speed) {
        return sendParticles(particle, x, y, z, count, xDist, yDist, zDist, speed);
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (entity instanceof ServerPlayer player) {
                players.add(player);
            }
        }
        return players;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        return players();
    }

    /** Adds a player who logged in or arrived from another dimension (posts EntityJoinLevelEvent). */
    public void addNewPlayer(ServerPlayer player) {
        addFreshEntity(player);
    }

    /** Takes a player out of this level (logout or dimension change). */
    public void removePlayerImmediately(Player player) {
        removeEntity(player);
    }

    @Override
    public String toString() {
        return "ServerLevel[" + dimension().location() + "]";
    }
}
