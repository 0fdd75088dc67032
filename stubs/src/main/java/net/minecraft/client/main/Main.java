// Stand-in for the game's client entry point (not the real one): does the host's part for this mod, prints a summary, runs the game tests.
package net.minecraft.client.main;

import com.jalleza.oregolems.OreGolemsMod;
import com.jalleza.oregolems.client.OreGolemClientDefinitions;
import com.jalleza.oregolems.client.jei.OreGolemsJeiPlugin;
import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.gametest.OreGolemGameTests;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mezz.jei.library.JeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegisterEvent;

public final class Main {
    private static List<ItemStack> spawnEggTab;
    private static JeiRuntime jei;

    private Main() {
    }

    /**
     * Only "--datapack" followed by a path is read, and the process exits with status 1 when any
     * game test fails, whereas the game's client entry point builds the client window and runs its
     * loop.
     */
    public static void main(String[] args) {
        List<Path> dataPacks = new ArrayList<>();
        for (int index = 0; index + 1 < args.length; index++) {
            if (args[index].equals("--datapack")) {
                dataPacks.add(Path.of(args[++index]));
            }
        }
        MinecraftServer server = boot(dataPacks);
        System.out.println("Ore golem definitions loaded: " + OreGolemDataManager.all().size());
        System.out.println("Breeding recipes: " + OreGolemClientDefinitions.breedingRecipes().size());
        System.out.println("Eggs in the spawn-egg tab: " + spawnEggTab.size());
        jei.getRecipeTypes().forEach(type -> System.out.println("JEI " + type.getUid() + " recipes: " + jei.getVisibleRecipes(type).size()));
        List<GameTestRunner.Result> results = GameTestRunner.runAll(server, OreGolemGameTests.class);
        results.forEach(result -> System.out.println(result.name() + ": " + (result.passed() ? "passed" : "failed: " + result.error())));
        long failed = results.stream().filter(result -> !result.passed()).count();
        System.out.println((results.size() - failed) + " passed, " + failed + " failed");
        if (failed > 0) {
            System.exit(1);
        }
    }

    // The mod is constructed and registered once per JVM; each call makes a new integrated server with a joined player.
    public static synchronized MinecraftServer boot(List<Path> dataPacks) {
        if (spawnEggTab == null) {
            // Vanilla content registers itself as its classes load, as the game's bootstrap does.
            Objects.requireNonNull(Items.AIR);
            Objects.requireNonNull(DefaultAttributes.getSupplier(EntityType.IRON_GOLEM));
            ModList.get().markLoaded("jei");
            IEventBus modBus = ModLoader.loadMod(OreGolemsMod.class);
            List.of(BuiltInRegistries.f_256975_, BuiltInRegistries.f_257033_, BuiltInRegistries.ENTITY_TYPE)
                    .forEach(registry -> modBus.post(new RegisterEvent(registry)));
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new SpawnPlacementRegisterEvent());
            BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256731_);
            modBus.post(tab);
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new RegisterColorHandlersEvent.Item());
            modBus.post(new RegisterClientReloadListenersEvent());
            Minecraft.m_91087_().reloadResourcePacks();
            spawnEggTab = List.copyOf(tab.getEntries());
        }
        MinecraftServer server = new MinecraftServer(dataPacks);
        server.reloadResources();
        server.joinPlayer();
        jei = JeiRuntime.start(List.of(new OreGolemsJeiPlugin()));
        return server;
    }

    public static List<ItemStack> spawnEggTab() {
        return spawnEggTab;
    }

    public static JeiRuntime jei() {
        return jei;
    }
}
