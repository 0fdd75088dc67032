/*
 * Holds where a golem may spawn: a dimension list, a biome tag list, an inclusive height band and
 * a weight. The matches method tests a position against these. Absent keys widen the rule, because
 * empty lists accept any dimension or biome and the default height band covers the whole int
 * range.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;

public record OreGolemSpawnRules(
        List<ResourceLocation> dimensions,
        List<TagKey<Biome>> biomeTags,
        int minY,
        int maxY,
        int weight
) {
    /**
     * The weight defaults to 1 and is only stored here; matches does not read it.
     */
    public static final Codec<OreGolemSpawnRules> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.f_135803_.listOf().optionalFieldOf("dimensions", List.of()).forGetter(OreGolemSpawnRules::dimensions),
            TagKey.m_203886_(Registries.f_256952_).listOf().optionalFieldOf("biome_tags", List.of()).forGetter(OreGolemSpawnRules::biomeTags),
            Codec.INT.optionalFieldOf("min_y", Integer.MIN_VALUE).forGetter(OreGolemSpawnRules::minY),
            Codec.INT.optionalFieldOf("max_y", Integer.MAX_VALUE).forGetter(OreGolemSpawnRules::maxY),
            Codec.INT.optionalFieldOf("weight", 1).forGetter(OreGolemSpawnRules::weight)
    ).apply(instance, OreGolemSpawnRules::new));

    /**
     * Checks run cheapest first (height, then dimension, then the biome lookup), and the first
     * failing check returns false. Both bounds are inclusive: with min_y -64 and max_y 16, a
     * position whose m_123342_ value is 16 passes and one at 17 fails.
     */
    public boolean matches(ServerLevelAccessor level, BlockPos pos) {
        if (pos.m_123342_() < minY || pos.m_123342_() > maxY) {
            return false;
        }

        ResourceLocation dimensionId = level.m_6018_().m_46472_().m_135782_();
        if (!dimensions.isEmpty() && dimensions.stream().noneMatch(dimensionId::equals)) {
            return false;
        }

        // With no tags configured, the biome at pos is never fetched.
        if (biomeTags.isEmpty()) {
            return true;
        }

        Holder<Biome> biome = level.m_204166_(pos);
        // One matching tag is enough.
        return biomeTags.stream().anyMatch(biome::m_203656_);
    }
}
