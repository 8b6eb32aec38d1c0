/*
 * Lets a client with permission level 2 send a new config as JSON to the server. The server parses
 * it, stores it in ConfigManager, saves it, reloads RuntimeConfig and then broadcasts the result
 * to every client as a ConfigSyncPacket. The sender check runs in the handler before any work is
 * queued, and the config changes run later on the main thread.
 */
package com.garmefen.moonborne.networking;

import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.config.ConfigManager;
import com.garmefen.moonborne.config.ConfigSerializer;
import com.garmefen.moonborne.config.data.MoonborneConfigData;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public record ConfigUpdatePacket(String json) {
    public static void encode(ConfigUpdatePacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.json());
    }

    public static ConfigUpdatePacket decode(FriendlyByteBuf buf) {
        return new ConfigUpdatePacket(buf.m_130277_());
    }

    public static void handle(ConfigUpdatePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        ServerPlayer player = context.getSender();
        // A null sender is logged as UNKNOWN here and then rejected below.
        MoonBorne.LOGGER.info("[Config] Received configuration update packet from {}", player != null ? player.m_36316_().getName() : "UNKNOWN");


        // Reject if player is null or not OP (permission level 2)
        if (player == null || !player.m_20310_(2)) {
            MoonBorne.LOGGER.warn("Rejected configuration update from unauthorized player");
            // Rejected packets are still marked handled, and nothing is queued for them.
            context.setPacketHandled(true);
            return;
        }

        context.enqueueWork(() -> {
            try {
                // Parsing comes first, so bad JSON throws before ConfigManager.CONFIG is replaced,
                // and nothing is saved, reloaded or sent.
                MoonborneConfigData config = ConfigSerializer.fromJson(pkt.json());

                ConfigManager.CONFIG = config;
                ConfigManager.save();
                RuntimeConfig.reload();

                MoonBorne.LOGGER.info("Configuration updated by {}", player.m_36316_().getName());
                // Clients receive the config as re-serialized from the parsed object, not the
                // sender's raw string.
                String json = ConfigSerializer.toJson(ConfigManager.CONFIG);
                MoonBorne.LOGGER.info("[Config] Broadcasting updated configuration to all clients");
                // PacketDistributor.ALL sends to all connected players, the sender included.
                Channel.CHANNEL.send(PacketDistributor.ALL.noArg(), new ConfigSyncPacket(json));
            } catch (RuntimeException e) {
                MoonBorne.LOGGER.error("Failed to update server configuration", e);
            }
        });

        context.setPacketHandled(true);
    }
}
