// Stand-in for Minecraft's ServerLevel (not the real one).
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    /**
     * Sends nothing and counts every player in this level at any distance; Minecraft counts only
     * the players in range.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return (int) server.getPlayerList().m_11314_().stream().filter(player -> player.m_9236_() == this).count();
    }
}
