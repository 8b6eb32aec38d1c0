// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A message channel between this process's client and the server it joined. Each message is
 * encoded into a FriendlyByteBuf, decoded again and handed to its handler on the receiving side.
 */
public class SimpleChannel {
    private record MessageType<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                  Function<FriendlyByteBuf, M> decoder,
                                  BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final String protocolVersion;
    private final Map<Class<?>, MessageType<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion) {
        this.name = name;
        this.protocolVersion = protocolVersion;
    }

    public ResourceLocation getName() {
        return name;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        for (MessageType<?> registered : messages.values()) {
            if (registered.index() == index) {
                throw new IllegalArgumentException("Message index " + index + " is already used on channel " + name);
            }
        }
        messages.put(messageType, new MessageType<>(index, messageType, encoder, decoder, messageConsumer));
    }

    /** Sends a message from the server to the clients in the target; this process's client receives it when included. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft client = Minecraft.getInstance();
        // Only the local client can receive; Forge sends to each targeted connection.
        if (client.player == null || !target.includes(client.player.getUUID())) {
            return;
        }
        deliver(message, new NetworkEvent.Context(null));
    }

    /** Sends a message from this process's client to the server it joined, with its player as the sender. */
    public <M> void sendToServer(M message) {
        Minecraft client = Minecraft.getInstance();
        MinecraftServer server = client.getConnectedServer();
        if (client.player == null || server == null) {
            return;
        }
        ServerPlayer sender = server.getPlayerList().getPlayer(client.player.getUUID());
        deliver(message, new NetworkEvent.Context(sender));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        MessageType<M> type = (MessageType<M>) messages.get(message.getClass());
        if (type == null) {
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        type.encoder().accept(message, buf);
        M received = type.decoder().apply(buf);
        // The handler runs at once on the sending thread; Forge calls it later on the receiver's
        // network thread.
        type.handler().accept(received, () -> context);
    }
}
