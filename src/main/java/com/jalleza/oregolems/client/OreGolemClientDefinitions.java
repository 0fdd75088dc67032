/*
 * Holds the client's copy of ore golem definitions, keyed by definition id, and the breeding
 * recipes received from the server. Each sync goes through replace, which first drops the derived
 * texture and egg-colour caches so they rebuild from the new data on next use. When JEI is loaded,
 * replace then asks the JEI plugin to refresh its recipes.
 */
package com.jalleza.oregolems.client;

import com.jalleza.oregolems.OreGolemsMod;
import com.jalleza.oregolems.network.SyncOreGolemDefinitionsPayload;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;

public final class OreGolemClientDefinitions {
    /**
     * Concurrent map, written only by replace and read by get and all.
     */
    private static final Map<ResourceLocation, SyncOreGolemDefinitionsPayload.SyncedDefinition> DEFINITIONS = new ConcurrentHashMap<>();
    /**
     * Volatile so a thread calling breedingRecipes sees the list last assigned by replace; the
     * list itself is immutable.
     */
    private static volatile List<SyncOreGolemDefinitionsPayload.SyncedBreedingRecipe> currentBreedingRecipes = List.of();

    private OreGolemClientDefinitions() {
    }

    public static void replace(
            Collection<SyncOreGolemDefinitionsPayload.SyncedDefinition> definitions,
            Collection<SyncOreGolemDefinitionsPayload.SyncedBreedingRecipe> breedingRecipes) {
        DEFINITIONS.clear();
        OreGolemTextureCache.clear();
        OreGolemEggColorCache.clear();
        // A later entry with the same id overwrites an earlier one, so with duplicates the last
        // one in the collection wins.
        definitions.forEach(definition -> DEFINITIONS.put(definition.id(), definition));
        // List.copyOf takes an unmodifiable snapshot and throws NullPointerException if any recipe
        // is null.
        currentBreedingRecipes = List.copyOf(breedingRecipes);
        refreshJeiIfPresent();
    }

    public static Optional<SyncOreGolemDefinitionsPayload.SyncedDefinition> get(ResourceLocation id) {
        return Optional.ofNullable(DEFINITIONS.get(id));
    }

    public static List<SyncOreGolemDefinitionsPayload.SyncedDefinition> all() {
        // Sorted by the id's string form, e.g. a:z before b:a, so callers get the same order on
        // every call.
        return DEFINITIONS.values().stream()
                .sorted(Comparator.comparing(definition -> definition.id().toString()))
                .toList();
    }

    public static List<SyncOreGolemDefinitionsPayload.SyncedBreedingRecipe> breedingRecipes() {
        return currentBreedingRecipes;
    }

    // The JEI plugin is looked up reflectively so this class loads without JEI present.
    private static void refreshJeiIfPresent() {
        if (!ModList.get().isLoaded("jei")) {
            return;
        }

        try {
            Class<?> pluginClass = Class.forName("com.jalleza.oregolems.client.jei.OreGolemsJeiPlugin");
            Method refreshMethod = pluginClass.getMethod("refreshRecipes");
            // The null receiver means refreshRecipes must be a public static method with no
            // parameters.
            refreshMethod.invoke(null);
        } catch (ReflectiveOperationException exception) {
            OreGolemsMod.LOGGER.debug("Failed to refresh JEI ore golem recipes after client data sync", exception);
        }
    }
}
