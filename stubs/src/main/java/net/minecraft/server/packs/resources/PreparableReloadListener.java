// Stand-in for Minecraft's PreparableReloadListener (not the real one): reloads synchronously.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void reload(ResourceManager manager);
}
