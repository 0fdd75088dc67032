/*
 * Wires the mod into Forge at construction. The entity-type and item registers, plus their
 * attribute, spawn-placement and creative-tab listeners, go on the mod event bus, and networking
 * is set up. Data-reload, datapack-sync, entity-placement, entity-interaction and
 * entity-join-level handlers go on the global game bus. Client renderer, item-colour and
 * reload-listener hooks are added only when running on the client distribution.
 */
package com.jalleza.oregolems;

import com.jalleza.oregolems.client.OreGolemsClient;
import com.jalleza.oregolems.compat.TerraFirmaCraftCompat;
import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.network.OreGolemsNetworking;
import com.jalleza.oregolems.registry.OreGolemsEntityTypes;
import com.jalleza.oregolems.registry.OreGolemsItems;
import com.jalleza.oregolems.world.OreGolemSummoning;
import com.jalleza.oregolems.world.VanillaIronGolemBridge;
import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(OreGolemsMod.MOD_ID)
public final class OreGolemsMod {
    public static final String MOD_ID = "oregolems";
    public static final Logger LOGGER = LogUtils.getLogger();

    public OreGolemsMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both deferred registers must be attached to the mod bus here in the constructor, before
        // registration events fire, or their entries are never registered.
        OreGolemsEntityTypes.ENTITY_TYPES.register(modBus);
        OreGolemsItems.ITEMS.register(modBus);
        modBus.addListener(OreGolemsEntityTypes::registerAttributes);
        modBus.addListener(OreGolemsEntityTypes::registerSpawnPlacements);
        modBus.addListener(OreGolemsItems::addCreativeTabContents);
        OreGolemsNetworking.register();
        MinecraftForge.EVENT_BUS.addListener(OreGolemDataManager::onAddReloadListener);
        MinecraftForge.EVENT_BUS.addListener(OreGolemDataManager::onDatapackSync);
        MinecraftForge.EVENT_BUS.addListener(OreGolemSummoning::onEntityPlace);
        MinecraftForge.EVENT_BUS.addListener(VanillaIronGolemBridge::onEntityInteract);
        // Registered at EventPriority.LOWEST with receiveCanceled set to true, so this handler
        // runs after every other priority and still fires for join events that another handler has
        // already cancelled.
        MinecraftForge.EVENT_BUS.addListener(
                EventPriority.LOWEST,
                true,
                TerraFirmaCraftCompat::onEntityJoinLevel);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.addListener(OreGolemsClient::registerRenderers);
            modBus.addListener(OreGolemsClient::registerItemColors);
            modBus.addListener(OreGolemsClient::registerReloadListeners);
        }
    }
}
