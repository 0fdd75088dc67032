/*
 * Holds one golem variant's loaded settings together with its id, and answers the lookups other
 * code makes: whether a block summons the variant, whether an item repairs or breeds it, whether
 * it has a trait, and whether and how heavily it spawns naturally. The from method copies a loaded
 * definition's lists and trait set into the record. The apply method layers an extension on top
 * and returns a new record, so several apply calls stack, with each later override winning over
 * earlier values.
 */
package com.jalleza.oregolems.data;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public record ResolvedOreGolemDefinition(
        ResourceLocation variantId,
        ResourceLocation materialKey,
        String displayName,
        List<EntrySelector> summonBlocks,
        List<EntrySelector> repairItems,
        OreGolemStats stats,
        Set<OreGolemTraitType> traits,
        OreGolemEffectTuning effectTuning,
        Optional<ResourceLocation> lootTable,
        OreGolemVisual visual,
        Optional<OreGolemSpawnRules> spawns
) {
    /**
     * List.copyOf and Set.copyOf give the record its own unmodifiable collections, and they throw
     * on null elements.
     */
    public static ResolvedOreGolemDefinition from(ResourceLocation variantId, OreGolemDefinition definition) {
        return new ResolvedOreGolemDefinition(
                variantId,
                definition.materialKey(),
                definition.displayName(),
                List.copyOf(definition.summonBlocks()),
                List.copyOf(definition.repairItems()),
                definition.stats(),
                Set.copyOf(definition.traits()),
                definition.effectTuning(),
                definition.lootTable(),
                definition.visual(),
                definition.spawns()
        );
    }

    // Extra selectors and traits are merged in; any present override replaces the base value.
    public ResolvedOreGolemDefinition apply(OreGolemExtension extension) {
        // Each optional override is checked on its own, so an extension carrying only a stats
        // override keeps every other base value. Merged selector lists keep the base selectors
        // first and in order.
        return new ResolvedOreGolemDefinition(
                variantId,
                materialKey,
                displayName,
                mergeSelectors(summonBlocks, extension.extraSummonBlocks()),
                mergeSelectors(repairItems, extension.extraRepairItems()),
                extension.statsOverride().orElse(stats),
                mergeTraits(traits, extension.extraTraits()),
                extension.effectTuningOverride().orElse(effectTuning),
                extension.lootTableOverride().or(() -> lootTable),
                extension.visualOverride().orElse(visual),
                extension.spawnOverride().isPresent() ? extension.spawnOverride() : spawns
        );
    }

    public boolean matchesSummonBlock(BlockState state) {
        return summonBlocks.stream().anyMatch(selector -> selector.matchesBlock(state));
    }

    public boolean matchesRepairItem(ItemStack stack) {
        return repairItems.stream().anyMatch(selector -> selector.matchesItem(stack));
    }

    /**
     * Breeding has no list of its own: it tests item stacks against the summon selectors, so the
     * items that match a variant's summon blocks are the ones that breed it.
     */
    public boolean matchesBreedingItem(ItemStack stack) {
        return summonBlocks.stream().anyMatch(selector -> selector.matchesItem(stack));
    }

    public boolean hasTrait(OreGolemTraitType traitType) {
        return traits.contains(traitType);
    }

    // Traits in enum declaration order.
    public List<OreGolemTraitType> orderedTraits() {
        // Walking values() rather than the set gives a fixed order, since Set.copyOf leaves the
        // set's iteration order unspecified.
        return Arrays.stream(OreGolemTraitType.values())
                .filter(traits::contains)
                .toList();
    }

    public boolean matchesNaturalSpawn(ServerLevelAccessor level, BlockPos pos) {
        // A variant without spawn rules never spawns naturally, whatever the position.
        return spawns.map(value -> value.matches(level, pos)).orElse(false);
    }

    public int spawnWeight() {
        // With no spawn rules the weight is zero, which agrees with matchesNaturalSpawn returning
        // false.
        return spawns.map(OreGolemSpawnRules::weight).orElse(0);
    }

    private static List<EntrySelector> mergeSelectors(List<EntrySelector> base, List<EntrySelector> extra) {
        // A LinkedHashSet keeps the base order and appends only extras that are not already equal
        // to a base entry; for example, base [a, b] plus extra [b, c] gives [a, b, c].
        LinkedHashSet<EntrySelector> merged = new LinkedHashSet<>(base);
        merged.addAll(extra);
        return List.copyOf(merged);
    }

    private static Set<OreGolemTraitType> mergeTraits(Set<OreGolemTraitType> base, Set<OreGolemTraitType> extra) {
        // Set.copyOf discards the insertion order built here again, so callers that need an order
        // use orderedTraits.
        LinkedHashSet<OreGolemTraitType> merged = new LinkedHashSet<>(base);
        merged.addAll(extra);
        return Set.copyOf(merged);
    }
}
