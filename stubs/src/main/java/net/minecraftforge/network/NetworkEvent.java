// Stand-in for Forge's NetworkEvent (not the real one): the handler context of a delivered packet.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public final class NetworkEvent {
    private NetworkEvent() {
    }

    public static final class Context {
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            // This runs at once, unlike Forge, which queues it on the main thread.
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
