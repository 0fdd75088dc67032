/*
 * Converts breeding recipes in the Productive Bees format into ore golem breeding recipes and
 * merges them after the recipes already loaded. importRecipes keys the existing recipes by
 * parentPairKey, then walks the source recipes in sorted id order. Each source recipe is converted
 * through toOreGolemRecipe, which resolves each bee id to a golem variant id with mapBeeToVariant.
 * A source recipe is dropped if any of its three ids has no definition, or if its key is already
 * taken.
 */
package com.jalleza.oregolems.data;

import com.jalleza.oregolems.util.ResourceLocations;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

public final class ProductiveBeesBreedingImporter {
    public static final String DIRECTORY = "recipe/bee_breeding";

    /**
     * Renames applied in mapBeeToVariant; a value not listed here is used unchanged.
     */
    private static final Map<String, String> VARIANT_ALIASES = Map.of(
            "aluminium", "aluminum",
            "glowing", "glowstone",
            "radioactive", "uranium"
    );

    private ProductiveBeesBreedingImporter() {
    }

    public static List<OreGolemBreedingRecipe> importRecipes(
            Map<ResourceLocation, ProductiveBeesBreedingRecipe> sourceRecipes,
            Map<ResourceLocation, ResolvedOreGolemDefinition> definitions,
            List<OreGolemBreedingRecipe> existingRecipes,
            Logger logger
    ) {
        LinkedHashMap<String, OreGolemBreedingRecipe> merged = new LinkedHashMap<>();
        // Existing recipes go in first so they take precedence. If two of them share a key, the
        // later one replaces the earlier one but keeps its position.
        existingRecipes.forEach(recipe -> merged.put(recipe.parentPairKey(), recipe));

        int imported = 0;
        int skippedMissingVariants = 0;
        int skippedOverrides = 0;
        // Sorting by recipe id makes the merged order and the counts independent of the source
        // map's iteration order.
        for (Map.Entry<ResourceLocation, ProductiveBeesBreedingRecipe> entry : sourceRecipes.entrySet().stream()
                .sorted(Map.Entry.comparingByKey())
                .toList()) {
            Optional<OreGolemBreedingRecipe> importedRecipe = toOreGolemRecipe(entry.getValue(), definitions);
            if (importedRecipe.isEmpty()) {
                skippedMissingVariants++;
                continue;
            }

            OreGolemBreedingRecipe recipe = importedRecipe.orElseThrow();
            String key = recipe.parentPairKey();
            // The first recipe for each key wins, whether it came from existingRecipes or from an
            // earlier source entry, and every later one is counted in skippedOverrides.
            if (merged.containsKey(key)) {
                skippedOverrides++;
                continue;
            }

            merged.put(key, recipe);
            imported++;
        }

        // Nothing is logged when there was no source data.
        if (!sourceRecipes.isEmpty()) {
            logger.info(
                    "Imported {} Productive Bees breeding recipes for ore golems ({} skipped for missing variants, {} overridden by OreGolems data)",
                    imported,
                    skippedMissingVariants,
                    skippedOverrides
            );
        }

        // The result holds existing recipes first, then imports in sorted id order, in an
        // unmodifiable list.
        return List.copyOf(merged.values());
    }

    public static Optional<OreGolemBreedingRecipe> toOreGolemRecipe(
            ProductiveBeesBreedingRecipe sourceRecipe,
            Map<ResourceLocation, ResolvedOreGolemDefinition> definitions
    ) {
        Optional<ResourceLocation> parent1 = mapBeeToVariant(sourceRecipe.parent1(), definitions);
        Optional<ResourceLocation> parent2 = mapBeeToVariant(sourceRecipe.parent2(), definitions);
        Optional<ResourceLocation> offspring = mapBeeToVariant(sourceRecipe.offspring(), definitions);
        if (parent1.isEmpty() || parent2.isEmpty() || offspring.isEmpty()) {
            return Optional.empty();
        }

        // The offspring becomes a one-item list, and the last argument is an empty list.
        return Optional.of(new OreGolemBreedingRecipe(
                parent1.orElseThrow(),
                parent2.orElseThrow(),
                List.of(offspring.orElseThrow()),
                List.of()
        ));
    }

    private static Optional<ResourceLocation> mapBeeToVariant(
            ResourceLocation beeId,
            Map<ResourceLocation, ResolvedOreGolemDefinition> definitions
    ) {
        // The bee id's m_135815_ value is looked up in VARIANT_ALIASES and, with the namespace
        // oregolems, passed to ResourceLocations.id. For example, aluminium becomes aluminum. The
        // id is returned only if definitions contains it.
        String mappedPath = VARIANT_ALIASES.getOrDefault(beeId.m_135815_(), beeId.m_135815_());
        ResourceLocation variantId = ResourceLocations.id("oregolems", mappedPath);
        return definitions.containsKey(variantId) ? Optional.of(variantId) : Optional.empty();
    }
}
