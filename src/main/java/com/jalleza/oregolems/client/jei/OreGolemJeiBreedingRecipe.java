/*
 * Immutable display data for one breeding entry: the parent and offspring ids, the stacks for each
 * slot, and a flag for breeding between two golems of one variant.
 */
package com.jalleza.oregolems.client.jei;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record OreGolemJeiBreedingRecipe(
        ResourceLocation parent1,
        ResourceLocation parent2,
        List<ResourceLocation> offspring,
        List<ItemStack> parent1Representations,
        List<ItemStack> parent2Representations,
        List<ItemStack> parent1FeedItems,
        List<ItemStack> parent2FeedItems,
        List<ItemStack> offspringRepresentations,
        List<ItemStack> extraBreedingItems,
        boolean sameVariant
) {
}
