// Stand-in for Forge's PacketDistributor (not the real one): PLAYER targets only.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    private PacketDistributor() {
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this, input);
    }

    public record PacketTarget(PacketDistributor<?> distributor, Supplier<?> input) {
    }
}
