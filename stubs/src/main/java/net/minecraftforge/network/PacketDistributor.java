// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.network;

import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/** Chooses which clients a server-to-client message goes to. */
public class PacketDistributor<T> {
    /** One player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(
            player -> new PacketTarget(id -> id.equals(player.get().getUUID())));
    /** Every player on the server. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(
            none -> new PacketTarget(id -> true));

    private final Function<Supplier<T>, PacketTarget> targetMaker;

    private PacketDistributor(Function<Supplier<T>, PacketTarget> targetMaker) {
        this.targetMaker = targetMaker;
    }

    public PacketTarget with(Supplier<T> input) {
        return targetMaker.apply(input);
    }

    public PacketTarget noArg() {
        return targetMaker.apply(() -> null);
    }

    /** The receivers of a message: the server players it is sent to, by UUID. */
    public static class PacketTarget {
        private final Predicate<UUID> includes;

        PacketTarget(Predicate<UUID> includes) {
            this.includes = includes;
        }

        /** Stand-in: true when the server player with this UUID receives the message. */
        public boolean includes(UUID playerId) {
            return includes.test(playerId);
        }
    }
}
