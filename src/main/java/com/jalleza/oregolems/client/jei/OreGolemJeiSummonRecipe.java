/*
 * Display data for one summoning entry: the variant, its name, the body block stacks, the result
 * stacks and the iron-variant flag.
 */
package com.jalleza.oregolems.client.jei;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record OreGolemJeiSummonRecipe(
        ResourceLocation variantId,
        String displayName,
        List<ItemStack> summonBlocks,
        List<ItemStack> results,
        boolean vanillaBridge
) {
}
