// The start: plays the host's part (Forge loading the mod, a single-player game) and reads typed lines.
package example;

import com.garmefen.moonborne.MoonBorne;
import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.HashSet;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Loads the mod as Forge would, starts a single-player game (integrated server with an overworld and a
 * nether, one operator player, the client) and runs typed lines: "/..." as the player's command,
 * "tick N" as N game ticks. Every chat line the player receives, and what appears around them, is printed.
 */
public class MoonBorneExample {
    public final MinecraftServer server;
    public final ServerPlayer player;
    public final Minecraft client;
    /**
     * How far into the player's chat and action bar lists newLines has already read; each call
     * moves these to the end.
     */
    private int chatSeen;
    private int actionBarSeen;
    private final List<String> pending = new ArrayList<>();
    /**
     * UUIDs already reported, so each entity is listed as appeared only once, however often the
     * level is scanned.
     */
    private final Set<UUID> seen = new HashSet<>();

    private MoonBorneExample(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
        this.client = Minecraft.getInstance();
        // Marks whatever is in the level at start as seen, so later reports list only what arrives
        // afterwards.
        appeared();
    }

    /** Starts the game in the given folder: config/ for the mod's config, world/ for the saved world. */
    public static MoonBorneExample start(Path gameDir) {
        FMLPaths.setGameDir(gameDir);
        ModLoader.loadMod(MoonBorne.class);
        MinecraftServer server = new MinecraftServer(gameDir.resolve("world"));
        ServerPlayer player = new ServerPlayer(server, server.overworld(),
                new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes(StandardCharsets.UTF_8)), "Dev"));
        // Level 4 is operator level, which the /moon commands are typed at; tests lower it to
        // check refusals.
        player.setPermissionLevel(4);
        player.moveTo(0.5, 64, 0.5);
        Minecraft.getInstance().joinWorld(server, player, true);
        server.getPlayerList().placeNewPlayer(player);
        return new MoonBorneExample(server, player);
    }

    /** Runs one typed line and returns what it printed. */
    public List<String> run(String line) {
        line = line.trim();
        if (line.startsWith("/")) {
            // The whole line, slash included, goes to the prefixed command call.
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            collect();
        } else if (line.startsWith("tick")) {
            String[] parts = line.split("\\s+");
            // A bare "tick" runs one tick; a count that is not a number throws
            // NumberFormatException.
            tick(parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
        } else if (!line.isEmpty()) {
            return List.of("Type /<command> or tick N");
        }
        // An empty line still returns whatever is pending or newly received.
        return newLines();
    }

    /** One game tick: the server's, then the client's, then a rendered frame. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            client.tick();
            client.renderFrame();
            // Collected after each tick, so a multi-tick run keeps lines in the order they
            // happened.
            collect();
        }
    }

    /** Keeps, in order, the lines received and what appeared in the player's level since the last call. */
    private void collect() {
        pending.addAll(newLines());
        String what = appeared();
        if (!what.isEmpty()) pending.add("[world] appeared: " + what);
    }

    private String appeared() {
        Map<String, Integer> counts = new TreeMap<>();
        for (Entity e : player.level().getAllEntities()) {
            // Counts by registry path, sorted by the TreeMap: two zombies and a skeleton give
            // "skeleton, 2 zombie".
            if (seen.add(e.getUUID())) counts.merge(ForgeRegistries.ENTITY_TYPES.getKey(e.getType()).getPath(), 1, Integer::sum);
        }
        List<String> parts = new ArrayList<>();
        counts.forEach((k, n) -> parts.add(n == 1 ? k : n + " " + k));
        return String.join(", ", parts);
    }

    /** Saves the world and leaves it, as quitting the game does. */
    public void stop() {
        server.saveAll();
        client.leaveWorld();
    }

    /** Lines since the last call: chat, action bar and what appeared in the player's level ("[world] appeared: ..."). */
    public List<String> newLines() {
        // Pending lines come first, since earlier ticks gathered them before any chat that is
        // still unread.
        List<String> lines = new ArrayList<>(pending);
        pending.clear();
        for (; chatSeen < player.receivedMessages.size(); chatSeen++) {
            lines.add(player.receivedMessages.get(chatSeen).getString());
        }
        for (; actionBarSeen < player.actionBarMessages.size(); actionBarSeen++) {
            lines.add("[action bar] " + player.actionBarMessages.get(actionBarSeen).getString());
        }
        return lines;
    }

    public static void main(String[] args) throws IOException {
        // The game folder is "run" when no argument is given.
        MoonBorneExample game = start(Path.of(args.length > 0 ? args[0] : "run"));
        game.newLines().forEach(System.out::println);
        System.out.println("MoonBorne example: type /moon ... commands, or tick N; end of input quits.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            game.run(line).forEach(System.out::println);
        }
        game.stop();
    }
}
