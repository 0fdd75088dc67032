/*
 * Client-side Forge event handlers that register the ore golem entity renderer and give each spawn
 * egg an item colour handler that asks OreGolemEggColorCache for its tint. A reload listener
 * empties the texture and egg colour caches, so both are rebuilt from the new resource packs.
 */
package com.jalleza.oregolems.client;

import com.jalleza.oregolems.registry.OreGolemsEntityTypes;
import com.jalleza.oregolems.registry.OreGolemsItems;

import java.util.stream.Stream;

import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.registries.RegistryObject;

public final class OreGolemsClient {
    private OreGolemsClient() {
    }

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(OreGolemsEntityTypes.ORE_GOLEM.get(), OreGolemRenderer::new);
    }

    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // The per-variant spawn eggs and the configurable egg all get the same kind of handler,
        // and each lambda captures its own egg item so the cache can tell them apart.
        Stream.concat(OreGolemsItems.spawnEggs().stream(), Stream.of(OreGolemsItems.configurableSpawnEgg()))
                .map(RegistryObject::get)
                .forEach(egg -> event.register((stack, tintIndex) -> OreGolemEggColorCache.getColor(egg, stack, tintIndex), egg));
    }

    // Generated textures and sampled egg colours depend on the resource packs.
    public static void registerReloadListeners(RegisterClientReloadListenersEvent event) {
        // The cast picks the single-method ResourceManagerReloadListener so that the lambda can
        // serve as the reload listener.
        event.registerReloadListener((ResourceManagerReloadListener) resourceManager -> {
            OreGolemTextureCache.clear();
            OreGolemEggColorCache.clear();
        });
    }
}
