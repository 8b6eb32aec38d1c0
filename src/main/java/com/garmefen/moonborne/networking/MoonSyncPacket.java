/*
 * Sends a MoonType from the server to the client as its ordinal, and stores it in ClientMoonData
 * on the client's main thread.
 */
package com.garmefen.moonborne.networking;

import com.garmefen.moonborne.data.ClientMoonData;
import com.garmefen.moonborne.enums.MoonType;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record MoonSyncPacket(MoonType moonType) {
    public static void encode(MoonSyncPacket pkt, FriendlyByteBuf buf) {
        // Only the ordinal travels, so both sides need the same MoonType constant order; an
        // out-of-range index makes values()[...] throw in decode.
        buf.writeInt(pkt.moonType.ordinal());
    }

    public static MoonSyncPacket decode(FriendlyByteBuf buf) {
        return new MoonSyncPacket(MoonType.values()[buf.readInt()]);
    }

    public static void handle(MoonSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The moon is stored only when f_91073_ on Minecraft.m_91087_() is non-null; otherwise
            // this update is dropped.
            if (Minecraft.m_91087_().f_91073_ != null) {
                ClientMoonData.setMoon(pkt.moonType());
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
