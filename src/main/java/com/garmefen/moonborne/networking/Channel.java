package com.garmefen.moonborne.networking;

import com.garmefen.moonborne.MoonBorne;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. Client and server must run the same protocol version to connect.
 */
public class Channel {
    /**
     * Both sides accept only this exact string, so a client and server with different values
     * refuse to connect.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MoonBorne.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Message ids follow the registration order, so both sides must register in this order.
     */
    public static void registerPackets() {
        // Ids must be unique within the channel; a new packet takes the next free id, 3.
        CHANNEL.registerMessage(0, MoonSyncPacket.class, MoonSyncPacket::encode, MoonSyncPacket::decode, MoonSyncPacket::handle);
        CHANNEL.registerMessage(1, ConfigSyncPacket.class, ConfigSyncPacket::encode, ConfigSyncPacket::decode, ConfigSyncPacket::handle);
        CHANNEL.registerMessage(2, ConfigUpdatePacket.class, ConfigUpdatePacket::encode, ConfigUpdatePacket::decode, ConfigUpdatePacket::handle);
    }
}
