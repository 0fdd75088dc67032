/*
 * Holds one Productive Bees breeding recipe as two parent ids and an offspring id. All three keys
 * are required, so a file missing one fails to decode.
 * ProductiveBeesBreedingImporter.toOreGolemRecipe converts these records into golem recipes.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public record ProductiveBeesBreedingRecipe(
        ResourceLocation parent1,
        ResourceLocation parent2,
        ResourceLocation offspring
) {
    public static final Codec<ProductiveBeesBreedingRecipe> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.f_135803_.fieldOf("parent1").forGetter(ProductiveBeesBreedingRecipe::parent1),
            ResourceLocation.f_135803_.fieldOf("parent2").forGetter(ProductiveBeesBreedingRecipe::parent2),
            ResourceLocation.f_135803_.fieldOf("offspring").forGetter(ProductiveBeesBreedingRecipe::offspring)
    ).apply(instance, ProductiveBeesBreedingRecipe::new));
}
