// Stand-in for Minecraft's MinecraftServer (not the real one): data packs, reloads, levels and players; no ticking loop.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;

public class MinecraftServer {
    private final List<Path> dataPacks;
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld;

    public MinecraftServer(List<Path> dataPacks) {
        this.dataPacks = List.copyOf(dataPacks);
        this.overworld = createLevel(Level.OVERWORLD);
    }

    /**
     * Runs every step in turn on the calling thread and returns when all are done; Minecraft
     * reloads resources asynchronously.
     */
    public void reloadResources() {
        List<Path> roots = new ArrayList<>(MultiPackResourceManager.classPathRoots());
        roots.addAll(dataPacks);
        MultiPackResourceManager manager = new MultiPackResourceManager("data", roots);
        TagLoader.loadAll(manager);
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        event.getListeners().forEach(listener -> listener.reload(manager));
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(playerList, null));
    }

    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        return new ServerLevel(this, dimension);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerPlayer joinPlayer() {
        ServerPlayer player = new ServerPlayer(overworld);
        playerList.m_11314_().add(player);
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(playerList, player));
        return player;
    }
}
