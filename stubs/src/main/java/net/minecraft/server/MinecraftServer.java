// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

/**
 * The game server: an overworld and a nether, the player list and the commands. It ticks when
 * told (tickServer) and saves the levels' data into the world folder (saveAll).
 */
public class MinecraftServer {
    public static final long DEFAULT_SEED = 20240601L;

    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private final Commands commands;
    private int tickCount;

    /** Lines sent to the server console. */
    public final List<Component> consoleMessages = new ArrayList<>();

    public MinecraftServer(Path worldDir) {
        this(worldDir, DEFAULT_SEED);
    }

    public MinecraftServer(Path worldDir, long seed) {
        this.worldDir = worldDir;
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, worldDir, seed));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, worldDir, seed + 1));
        try {
            if (Files.exists(worldDir.resolve("level.dat"))) {
                CompoundTag time = NbtIo.read(worldDir.resolve("level.dat"));
                for (ServerLevel level : levels.values()) {
                    level.setDayTime(time.getLong("DayTime"));
                    level.setGameTime(time.getLong("Time"));
                }
            }
        } catch (IOException e) {
            System.err.println("[Server] Could not read level.dat: " + e);
        }
        this.playerList = new PlayerList(this);
        this.commands = new Commands();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public Path getWorldDir() {
        return worldDir;
    }

    public Commands getCommands() {
        return commands;
    }

    /** The console's command source: permission level 4, in the overworld. */
    public CommandSourceStack createCommandSourceStack() {
        // Placed at x 0, z 0; Minecraft places the console source at the overworld's spawn point.
        return new CommandSourceStack(this, overworld(), new Vec3(0.0, Level.SURFACE_HEIGHT, 0.0), null, 4);
    }

    /** One server tick: ServerTickEvent START, every level ticks, ServerTickEvent END. */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        for (ServerLevel level : getAllLevels()) {
            level.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public int getTickCount() {
        return tickCount;
    }

    /** Writes the time (level.dat) and every level's dirty saved data into the world folder. */
    public void saveAll() {
        CompoundTag time = new CompoundTag();
        time.putLong("DayTime", overworld().getDayTime());
        time.putLong("Time", overworld().getGameTime());
        try {
            Files.createDirectories(worldDir);
            NbtIo.write(time, worldDir.resolve("level.dat"));
        } catch (IOException e) {
            System.err.println("[Server] Could not write level.dat: " + e);
        }
        for (ServerLevel level : getAllLevels()) {
            level.getDataStorage().save();
        }
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public PlayerList m_6846_() {
        return getPlayerList();
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return getLevel(dimension);
    }

    public Collection<ServerLevel> getAllLevels() {
        // A snapshot copy, so levels added later are not seen; Minecraft returns its map's values
        // as an Iterable.
        return Collections.unmodifiableCollection(new ArrayList<>(levels.values()));
    }

    /** A message to the server console: printed as "[Server] text" and kept in consoleMessages. */
    public void sendSystemMessage(Component message) {
        consoleMessages.add(message);
        System.out.println("[Server] " + message.getString());
    }

    public void m_213846_(Component message) {
        sendSystemMessage(message);
    }
}
