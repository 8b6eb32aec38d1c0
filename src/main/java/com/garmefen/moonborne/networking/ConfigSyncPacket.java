/*
 * Carries the server's config to the client as one JSON string, which is parsed, installed in
 * ClientConfigManager and followed by a RuntimeConfig reload on the main thread.
 */
package com.garmefen.moonborne.networking;

import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.config.ClientConfigManager;
import com.garmefen.moonborne.config.ConfigSerializer;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from server to client to sync the config data.
 */
public record ConfigSyncPacket(String json) {
    /**
     * encode writes and decode reads the same single string, so the two must stay in step.
     */
    public static void encode(ConfigSyncPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.json());
    }

    public static ConfigSyncPacket decode(FriendlyByteBuf buf) {
        return new ConfigSyncPacket(buf.m_130277_());
    }

    public static void handle(ConfigSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        // Parsing and installing run later on the main thread through enqueueWork, while the
        // handler itself only marks the packet handled.
        context.enqueueWork(() -> {
            try {
                // If fromJson throws, setConfig and the reload are both skipped and the error is
                // only logged.
                ClientConfigManager.setConfig(ConfigSerializer.fromJson(pkt.json()));
                MoonBorne.LOGGER.info("Client mobKill punishments: {}", ClientConfigManager.CONFIG.mobKill.crimsonPunishments);
                RuntimeConfig.reload();
                MoonBorne.LOGGER.info("Received server configuration.");
            } catch (RuntimeException e) {
                MoonBorne.LOGGER.error("Failed to receive server configuration", e);
            }
        });

        context.setPacketHandled(true);
    }
}
