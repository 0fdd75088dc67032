/*
 * Describes the additions and overrides that a data entry applies to one golem material, named by
 * target_material. Only that key is required. The extra lists and the trait set default to empty,
 * and each override is an empty Optional when absent, so a minimal entry only names the material.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record OreGolemExtension(
        ResourceLocation targetMaterial,
        List<EntrySelector> extraSummonBlocks,
        List<EntrySelector> extraRepairItems,
        Set<OreGolemTraitType> extraTraits,
        Optional<OreGolemEffectTuning> effectTuningOverride,
        Optional<ResourceLocation> lootTableOverride,
        Optional<OreGolemVisual> visualOverride,
        Optional<OreGolemStats> statsOverride,
        Optional<OreGolemSpawnRules> spawnOverride
) {
    /**
     * Traits arrive as a list and pass through Set.copyOf, so duplicate names collapse into one;
     * encoding turns the set back into a list in the set's iteration order. A present
     * effect_tuning_override is decoded with OreGolemEffectTuning's per-field defaults, so even a
     * partial override yields a complete tuning.
     */
    public static final Codec<OreGolemExtension> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.f_135803_.fieldOf("target_material").forGetter(OreGolemExtension::targetMaterial),
            EntrySelector.CODEC.listOf().optionalFieldOf("extra_summon_blocks", List.of()).forGetter(OreGolemExtension::extraSummonBlocks),
            EntrySelector.CODEC.listOf().optionalFieldOf("extra_repair_items", List.of()).forGetter(OreGolemExtension::extraRepairItems),
            OreGolemTraitType.CODEC.listOf().xmap(Set::copyOf, List::copyOf).optionalFieldOf("extra_traits", Set.of()).forGetter(OreGolemExtension::extraTraits),
            OreGolemEffectTuning.CODEC.optionalFieldOf("effect_tuning_override").forGetter(OreGolemExtension::effectTuningOverride),
            ResourceLocation.f_135803_.optionalFieldOf("loot_table_override").forGetter(OreGolemExtension::lootTableOverride),
            OreGolemVisual.CODEC.optionalFieldOf("visual_override").forGetter(OreGolemExtension::visualOverride),
            OreGolemStats.CODEC.optionalFieldOf("stats_override").forGetter(OreGolemExtension::statsOverride),
            OreGolemSpawnRules.CODEC.optionalFieldOf("spawn_override").forGetter(OreGolemExtension::spawnOverride)
    ).apply(instance, OreGolemExtension::new));
}
