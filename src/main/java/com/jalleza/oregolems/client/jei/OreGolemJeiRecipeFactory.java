/*
 * Turns the synced client golem definitions and breeding recipes into JEI display records.
 * Summoning entries come one per definition whose summon blocks resolve to at least one item, in
 * id-string order. Breeding entries collect in an insertion-ordered map: first a same-variant
 * entry for each sorted definition, then a cross-breeding entry for each synced recipe that
 * resolves fully. Map keys ignore parent order, so a later cross recipe for the same pair replaces
 * the earlier one. OreGolemJeiStacks resolves ids, tags and variants into stacks.
 */
package com.jalleza.oregolems.client.jei;

import com.jalleza.oregolems.client.OreGolemClientDefinitions;
import com.jalleza.oregolems.data.OreGolemDataManager;
import com.jalleza.oregolems.network.SyncOreGolemDefinitionsPayload;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class OreGolemJeiRecipeFactory {
    private OreGolemJeiRecipeFactory() {
    }

    public static List<OreGolemJeiSummonRecipe> buildSummoningRecipes() {
        // Sorting by id string fixes the order no matter what order all() returns; flatMap drops
        // definitions that produced no recipe.
        return OreGolemClientDefinitions.all().stream()
                .sorted(Comparator.comparing(definition -> definition.id().toString()))
                .map(OreGolemJeiRecipeFactory::toSummoningRecipe)
                .flatMap(Optional::stream)
                .toList();
    }

    public static List<OreGolemJeiBreedingRecipe> buildBreedingRecipes() {
        LinkedHashMap<String, OreGolemJeiBreedingRecipe> recipes = new LinkedHashMap<>();
        for (SyncOreGolemDefinitionsPayload.SyncedDefinition definition : OreGolemClientDefinitions.all().stream()
                .sorted(Comparator.comparing(definition -> definition.id().toString()))
                .toList()) {
            OreGolemJeiBreedingRecipe sameVariant = toSameVariantBreeding(definition);
            // A variant whose summon blocks resolve to no items is skipped, since those blocks
            // fill both feed slots.
            if (!sameVariant.parent1FeedItems().isEmpty()) {
                recipes.put(pairKey(sameVariant.parent1(), sameVariant.parent2(), true), sameVariant);
            }
        }
        for (SyncOreGolemDefinitionsPayload.SyncedBreedingRecipe recipe : OreGolemClientDefinitions.breedingRecipes()) {
            // Cross entries are keyed with same=false, so they never overwrite a same-variant
            // entry, even when both parents share one id. Replacing an existing key keeps that
            // key's original position in the LinkedHashMap.
            toCrossBreeding(recipe).ifPresent(display -> recipes.put(pairKey(display.parent1(), display.parent2(), false), display));
        }
        return List.copyOf(recipes.values());
    }

    /**
     * Returns empty when no summon block resolves to an item, so the body slots are never blank.
     */
    private static Optional<OreGolemJeiSummonRecipe> toSummoningRecipe(SyncOreGolemDefinitionsPayload.SyncedDefinition definition) {
        List<ItemStack> summonBlocks = OreGolemJeiStacks.blockStacks(definition.summonBlocks());
        if (summonBlocks.isEmpty()) {
            return Optional.empty();
        }
        List<ItemStack> results = OreGolemJeiStacks.variantRepresentations(definition.id());
        if (results.isEmpty()) {
            results = summonBlocks;
        }
        return Optional.of(new OreGolemJeiSummonRecipe(
                definition.id(),
                definition.displayName(),
                summonBlocks,
                results,
                definition.id().equals(OreGolemDataManager.IRON_VARIANT)
        ));
    }

    private static OreGolemJeiBreedingRecipe toSameVariantBreeding(SyncOreGolemDefinitionsPayload.SyncedDefinition definition) {
        List<ItemStack> representation = OreGolemJeiStacks.variantRepresentations(definition.id());
        List<ItemStack> feedItems = OreGolemJeiStacks.blockStacks(definition.summonBlocks());
        // Parents and offspring are all this variant. Both parents are fed its own summon blocks,
        // and no extra items are needed.
        return new OreGolemJeiBreedingRecipe(
                definition.id(),
                definition.id(),
                List.of(definition.id()),
                representation,
                representation,
                feedItems,
                feedItems,
                representation,
                List.of(),
                true
        );
    }

    private static Optional<OreGolemJeiBreedingRecipe> toCrossBreeding(SyncOreGolemDefinitionsPayload.SyncedBreedingRecipe recipe) {
        SyncOreGolemDefinitionsPayload.SyncedDefinition parent1 = OreGolemClientDefinitions.get(recipe.parent1()).orElse(null);
        SyncOreGolemDefinitionsPayload.SyncedDefinition parent2 = OreGolemClientDefinitions.get(recipe.parent2()).orElse(null);
        // A recipe that names a parent with no synced definition is dropped.
        if (parent1 == null || parent2 == null) {
            return Optional.empty();
        }
        List<ItemStack> parent1Representations = OreGolemJeiStacks.variantRepresentations(parent1.id());
        List<ItemStack> parent2Representations = OreGolemJeiStacks.variantRepresentations(parent2.id());
        // Both parents are shown being fed the offspring's summon blocks, merged across every
        // offspring variant, not their own blocks.
        List<ItemStack> offspringFeedItems = offspringBreedingBlocks(recipe.offspring());
        List<ItemStack> offspringRepresentations = OreGolemJeiStacks.variantOutputs(recipe.offspring());
        // Every slot must have stacks. For example, offspring whose definitions are unknown or
        // whose summon blocks resolve to nothing give an empty feed list, and the recipe is
        // dropped.
        if (parent1Representations.isEmpty()
                || parent2Representations.isEmpty()
                || offspringRepresentations.isEmpty()
                || offspringFeedItems.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(new OreGolemJeiBreedingRecipe(
                parent1.id(),
                parent2.id(),
                recipe.offspring(),
                parent1Representations,
                parent2Representations,
                offspringFeedItems,
                offspringFeedItems,
                offspringRepresentations,
                OreGolemJeiStacks.itemStacks(recipe.breedingItems()),
                false
        ));
    }

    private static List<ItemStack> offspringBreedingBlocks(List<ResourceLocation> offspring) {
        // Unknown variant ids add nothing. A block shared by several offspring keeps the position
        // of its first appearance.
        List<ItemStack> merged = List.of();
        for (ResourceLocation variantId : offspring) {
            List<ItemStack> blocks = OreGolemClientDefinitions.get(variantId)
                    .map(SyncOreGolemDefinitionsPayload.SyncedDefinition::summonBlocks)
                    .map(OreGolemJeiStacks::blockStacks)
                    .orElse(List.of());
            merged = OreGolemJeiStacks.merge(merged, blocks);
        }
        return merged;
    }

    private static String pairKey(ResourceLocation parent1, ResourceLocation parent2, boolean sameVariant) {
        String left = parent1.toString();
        String right = parent2.toString();
        // Sorts the two ids so both parent orders give one key. For example, parents c:y and a:x
        // give "a:x|c:y|same=false".
        String pair = left.compareTo(right) <= 0
                ? left + "|" + right
                : right + "|" + left;
        return pair + "|same=" + sameVariant;
    }
}
