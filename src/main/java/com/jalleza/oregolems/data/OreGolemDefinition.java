/*
 * Codec-backed record for one ore golem variant file. Parsing fails if material_key, display_name,
 * summon_blocks, stats or visual is missing. repair_items and traits default to empty lists and
 * effect_tuning defaults to OreGolemEffectTuning.DEFAULT, while loot_table and spawns stay empty
 * when absent. OreGolemDataManager turns each parsed value into a ResolvedOreGolemDefinition and
 * matches extensions against its materialKey.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public record OreGolemDefinition(
        ResourceLocation materialKey,
        String displayName,
        List<EntrySelector> summonBlocks,
        List<EntrySelector> repairItems,
        OreGolemStats stats,
        List<OreGolemTraitType> traits,
        OreGolemEffectTuning effectTuning,
        Optional<ResourceLocation> lootTable,
        OreGolemVisual visual,
        Optional<OreGolemSpawnRules> spawns
) {
    /**
     * A failure in any single field rejects the whole file, which OreGolemDataManager.read then
     * logs and skips.
     */
    public static final Codec<OreGolemDefinition> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.f_135803_.fieldOf("material_key").forGetter(OreGolemDefinition::materialKey),
            Codec.STRING.fieldOf("display_name").forGetter(OreGolemDefinition::displayName),
            EntrySelector.CODEC.listOf().fieldOf("summon_blocks").forGetter(OreGolemDefinition::summonBlocks),
            EntrySelector.CODEC.listOf().optionalFieldOf("repair_items", List.of()).forGetter(OreGolemDefinition::repairItems),
            OreGolemStats.CODEC.fieldOf("stats").forGetter(OreGolemDefinition::stats),
            OreGolemTraitType.CODEC.listOf().optionalFieldOf("traits", List.of()).forGetter(OreGolemDefinition::traits),
            OreGolemEffectTuning.CODEC.optionalFieldOf("effect_tuning", OreGolemEffectTuning.DEFAULT).forGetter(OreGolemDefinition::effectTuning),
            ResourceLocation.f_135803_.optionalFieldOf("loot_table").forGetter(OreGolemDefinition::lootTable),
            OreGolemVisual.CODEC.fieldOf("visual").forGetter(OreGolemDefinition::visual),
            OreGolemSpawnRules.CODEC.optionalFieldOf("spawns").forGetter(OreGolemDefinition::spawns)
    ).apply(instance, OreGolemDefinition::new));
}
