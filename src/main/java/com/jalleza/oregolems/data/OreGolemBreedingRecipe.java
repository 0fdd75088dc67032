/*
 * Breeding recipe as read from data: two parent variant ids, the offspring ids, and optional extra
 * breeding items that default to none.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record OreGolemBreedingRecipe(
        ResourceLocation parent1,
        ResourceLocation parent2,
        List<ResourceLocation> offspring,
        List<EntrySelector> breedingItems
) {
    public static final Codec<OreGolemBreedingRecipe> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.f_135803_.fieldOf("parent1").forGetter(OreGolemBreedingRecipe::parent1),
            ResourceLocation.f_135803_.fieldOf("parent2").forGetter(OreGolemBreedingRecipe::parent2),
            ResourceLocation.f_135803_.listOf().fieldOf("offspring").forGetter(OreGolemBreedingRecipe::offspring),
            EntrySelector.CODEC.listOf().optionalFieldOf("breeding_items", List.of()).forGetter(OreGolemBreedingRecipe::breedingItems)
    ).apply(instance, OreGolemBreedingRecipe::new));

    // Order-independent key of the two parents.
    public String parentPairKey() {
        String first = parent1.toString();
        String second = parent2.toString();
        // The strings are compared lexicographically and the smaller goes first, so parents
        // oregolems:iron and oregolems:gold give "oregolems:gold|oregolems:iron" in either order;
        // identical parents simply repeat the id.
        return first.compareTo(second) <= 0 ? first + "|" + second : second + "|" + first;
    }
}
