// Stand-in for Minecraft's client (not the real one): a lazy singleton with the client's renderers, textures and resources.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    private final TextureManager textureManager = new TextureManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemColors itemColors = new ItemColors();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
    private ResourceManager resourceManager;

    /**
     * The client is made lazily on the first call, while in the game the instance is set when the
     * client is constructed during startup.
     */
    public static synchronized Minecraft m_91087_() {
        return instance == null ? instance = new Minecraft() : instance;
    }

    public static Minecraft getInstance() {
        return m_91087_();
    }

    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public void addReloadListener(PreparableReloadListener listener) {
        reloadListeners.add(listener);
    }

    public synchronized ResourceManager m_91098_() {
        if (resourceManager == null) {
            resourceManager = new MultiPackResourceManager("assets", MultiPackResourceManager.classPathRoots());
        }
        return resourceManager;
    }

    // Rescans the packs, drops what was built from the old ones, then runs every listener in order.
    public void reloadResourcePacks() {
        // The reload runs to the end on the calling thread and returns nothing, while the game's
        // resource reload runs in stages and returns a future.
        synchronized (this) {
            resourceManager = null;
        }
        ResourceManager manager = m_91098_();
        blockRenderer.m_110907_().rebuildCache();
        entityRenderDispatcher.clearRenderers();
        List.copyOf(reloadListeners).forEach(listener -> listener.reload(manager));
    }
}
