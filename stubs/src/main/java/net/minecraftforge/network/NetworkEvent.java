// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

/** Network events; Context is what a message handler receives. */
public class NetworkEvent {
    /** The receiving side of one message. */
    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        /** @param sender the sending player for a client-to-server message, null on the client */
        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The player who sent a client-to-server message; null for a message received by the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Runs the work on the main thread; here that is right away. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            // Forge instead queues it on the game's main thread.
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}
