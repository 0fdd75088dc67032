/*
 * Registers two JEI recipe categories, golem summoning and breeding, along with their recipes and
 * catalysts, and keeps them current afterwards. The lists built during registration are stored in
 * static fields. Once JEI supplies its runtime, refreshRecipes rebuilds both lists, and for any
 * list that changed it hides the old recipes and adds the new ones through the runtime's recipe
 * manager. The runtime is cleared when JEI reports it unavailable, so refreshing in that state
 * does nothing.
 */
package com.jalleza.oregolems.client.jei;

import com.jalleza.oregolems.registry.OreGolemsItems;
import com.jalleza.oregolems.util.ResourceLocations;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

@JeiPlugin
public final class OreGolemsJeiPlugin implements IModPlugin {
    private static final ResourceLocation UID = ResourceLocations.id("oregolems", "jei_plugin");

    /**
     * Set only between onRuntimeAvailable and onRuntimeUnavailable; refreshRecipes returns early
     * while it is null.
     */
    private static volatile IJeiRuntime runtime;
    /**
     * Holds exactly the recipes JEI was last given, so a refresh can compare against them and hide
     * precisely these.
     */
    private static volatile List<OreGolemJeiSummonRecipe> currentSummoningRecipes = List.of();
    private static volatile List<OreGolemJeiBreedingRecipe> currentBreedingRecipes = List.of();

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new OreGolemSummoningCategory(registration.getJeiHelpers().getGuiHelper()),
                new OreGolemBreedingCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        currentSummoningRecipes = OreGolemJeiRecipeFactory.buildSummoningRecipes();
        currentBreedingRecipes = OreGolemJeiRecipeFactory.buildBreedingRecipes();
        // Empty lists are never handed to JEI, which matches refreshRecipes treating an empty
        // current list as nothing to hide.
        if (!currentSummoningRecipes.isEmpty()) {
            registration.addRecipes(OreGolemSummoningCategory.TYPE, currentSummoningRecipes);
        }
        if (!currentBreedingRecipes.isEmpty()) {
            registration.addRecipes(OreGolemBreedingCategory.TYPE, currentBreedingRecipes);
        }
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(Items.CARVED_PUMPKIN), OreGolemSummoningCategory.TYPE);
        registration.addRecipeCatalyst(new ItemStack(Items.JACK_O_LANTERN), OreGolemSummoningCategory.TYPE);
        // Spawn eggs act as catalysts for both categories, while the pumpkin blocks apply only to
        // summoning.
        OreGolemsItems.spawnEggs().forEach(holder -> registration.addRecipeCatalyst(
                new ItemStack(holder.get()),
                OreGolemSummoningCategory.TYPE,
                OreGolemBreedingCategory.TYPE
        ));
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        runtime = jeiRuntime;
        // Refreshes at once, so any change between recipe registration and runtime availability
        // reaches JEI.
        refreshRecipes();
    }

    @Override
    public void onRuntimeUnavailable() {
        runtime = null;
    }

    /**
     * Synchronized so two refreshes cannot interleave their hide and add calls on the shared
     * lists; change detection relies on List.equals and therefore on the recipe classes' equals.
     */
    public static synchronized void refreshRecipes() {
        if (runtime == null) {
            return;
        }

        List<OreGolemJeiSummonRecipe> nextSummoningRecipes = OreGolemJeiRecipeFactory.buildSummoningRecipes();
        List<OreGolemJeiBreedingRecipe> nextBreedingRecipes = OreGolemJeiRecipeFactory.buildBreedingRecipes();

        if (!currentSummoningRecipes.equals(nextSummoningRecipes)) {
            if (!currentSummoningRecipes.isEmpty()) {
                // Old recipes are hidden rather than removed. For example, going from three
                // recipes to zero hides those three and then the whole category; a later non-empty
                // list unhides the category and adds its recipes.
                runtime.getRecipeManager().hideRecipes(OreGolemSummoningCategory.TYPE, currentSummoningRecipes);
            }
            // Stores an unmodifiable copy, so the next comparison sees exactly what JEI was given.
            currentSummoningRecipes = List.copyOf(nextSummoningRecipes);
            if (currentSummoningRecipes.isEmpty()) {
                runtime.getRecipeManager().hideRecipeCategory(OreGolemSummoningCategory.TYPE);
            } else {
                runtime.getRecipeManager().unhideRecipeCategory(OreGolemSummoningCategory.TYPE);
                runtime.getRecipeManager().addRecipes(OreGolemSummoningCategory.TYPE, currentSummoningRecipes);
            }
        }

        // Same hide, swap and add sequence as for summoning, applied independently to breeding.
        if (!currentBreedingRecipes.equals(nextBreedingRecipes)) {
            if (!currentBreedingRecipes.isEmpty()) {
                runtime.getRecipeManager().hideRecipes(OreGolemBreedingCategory.TYPE, currentBreedingRecipes);
            }
            currentBreedingRecipes = List.copyOf(nextBreedingRecipes);
            if (currentBreedingRecipes.isEmpty()) {
                runtime.getRecipeManager().hideRecipeCategory(OreGolemBreedingCategory.TYPE);
            } else {
                runtime.getRecipeManager().unhideRecipeCategory(OreGolemBreedingCategory.TYPE);
                runtime.getRecipeManager().addRecipes(OreGolemBreedingCategory.TYPE, currentBreedingRecipes);
            }
        }
    }
}
