/*
 * Client tests of the JEI integration: the registered recipe categories, recipe and catalyst
 * counts, and the slot layout and hint text of breeding recipes.
 */
package com.jalleza.oregolems;

import static com.jalleza.oregolems.util.ResourceLocations.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalleza.oregolems.client.jei.OreGolemBreedingCategory;
import com.jalleza.oregolems.client.jei.OreGolemJeiBreedingRecipe;
import com.jalleza.oregolems.client.jei.OreGolemSummoningCategory;
import com.jalleza.oregolems.registry.OreGolemsItems;

import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.JeiRuntime;
import mezz.jei.library.RecipeLayout;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JeiTest {
    @BeforeAll
    static void boot() {
        assertNotNull(TestGame.SERVER);
    }

    private static OreGolemJeiBreedingRecipe breeding(String parent1, String parent2) {
        // Matches parent1 and parent2 in the given order and throws when no visible breeding
        // recipe has exactly that pair.
        return Main.jei().getVisibleRecipes(OreGolemBreedingCategory.TYPE).stream()
                .filter(recipe -> recipe.parent1().equals(id(parent1)) && recipe.parent2().equals(id(parent2))).findFirst().orElseThrow();
    }

    private static List<String> ids(List<ItemStack> stacks) {
        // Turns stacks into item registry ids so that slot contents can be compared as strings.
        return stacks.stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList();
    }

    @Test
    void pluginRegistersBothCategoriesWithTheirRecipes() {
        JeiRuntime jei = Main.jei();
        // The summoning category must come before breeding; 13 summoning and 16 breeding recipes
        // are visible, with 43 and 41 catalysts respectively.
        assertEquals(List.of(OreGolemSummoningCategory.TYPE, OreGolemBreedingCategory.TYPE), jei.getRecipeTypes());
        assertEquals(13, jei.getVisibleRecipes(OreGolemSummoningCategory.TYPE).size());
        assertEquals(16, jei.getVisibleRecipes(OreGolemBreedingCategory.TYPE).size());
        assertEquals(List.of(43, 41), List.of(jei.getCatalysts(OreGolemSummoningCategory.TYPE).size(), jei.getCatalysts(OreGolemBreedingCategory.TYPE).size()));
    }

    @Test
    void crossBreedingLayoutAndSameVariantText() {
        RecipeLayout<OreGolemJeiBreedingRecipe> layout = Main.jei().layout(OreGolemBreedingCategory.TYPE, breeding("oregolems:diamond", "oregolems:netherite"));
        // A cross-breed lays out four input slots and then the output: slot 0 holds the diamond
        // egg, slot 3 the netherite block, and slot 4 the netherite egg at x 120, y 22, with no
        // text.
        assertEquals(List.of(RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.OUTPUT),
                layout.slots.stream().map(slot -> slot.role).toList());
        assertEquals(OreGolemsItems.spawnEgg(id("oregolems:diamond")).orElseThrow().get(), layout.slots.get(0).stacks.get(0).getItem());
        assertEquals(List.of("minecraft:netherite_block"), ids(layout.slots.get(3).stacks));
        assertEquals(OreGolemsItems.spawnEgg(id("oregolems:netherite")).orElseThrow().get(), layout.slots.get(4).stacks.get(0).getItem());
        assertEquals(List.of(120, 22), List.of(layout.slots.get(4).x, layout.slots.get(4).y));
        assertTrue(layout.graphics.texts().isEmpty());
        // A same-variant recipe shows its hint text instead, joined here with spaces.
        assertEquals("Feed both golems their own block",
                String.join(" ", Main.jei().layout(OreGolemBreedingCategory.TYPE, breeding("oregolems:gold", "oregolems:gold")).graphics.texts()));
    }

    @Test
    void crossBreedingItemsFillTheExtraSlotAndHint() {
        RecipeLayout<OreGolemJeiBreedingRecipe> layout = Main.jei().layout(OreGolemBreedingCategory.TYPE, breeding("oregolems:iron", "oregolems:gold"));
        // When the recipe has extra breeding items, slot 4 becomes a catalyst holding them (here
        // the emerald) at x 72, y 40, and the hint mentions the extra item.
        assertEquals(RecipeIngredientRole.CATALYST, layout.slots.get(4).role);
        assertEquals(List.of("minecraft:emerald"), ids(layout.slots.get(4).stacks));
        assertEquals(List.of(72, 40), List.of(layout.slots.get(4).x, layout.slots.get(4).y));
        assertEquals("Feed both golems the offspring block or an extra item", String.join(" ", layout.graphics.texts()));
    }
}
