/*
 * Sets up the mod's single network channel and sends definition sync payloads to one player. The
 * register method must run before any sendToPlayer call so that the payload type has an id on the
 * channel. Both the client-side and server-side acceptance checks require the peer's protocol
 * string to equal this one.
 */
package com.jalleza.oregolems.network;

import com.jalleza.oregolems.util.ResourceLocations;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class OreGolemsNetworking {
    private static final String PROTOCOL_VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocations.id("oregolems", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids start at 0 and grow by one per registration, so the sync payload gets id 0 on the first
     * register call.
     */
    private static int nextMessageId;

    private OreGolemsNetworking() {
    }

    public static void register() {
        CHANNEL.registerMessage(
                nextMessageId++,
                SyncOreGolemDefinitionsPayload.class,
                SyncOreGolemDefinitionsPayload::write,
                SyncOreGolemDefinitionsPayload::read,
                SyncOreGolemDefinitionsPayload::handle
        );
    }

    public static void sendToPlayer(ServerPlayer player, SyncOreGolemDefinitionsPayload payload) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), payload);
    }
}
