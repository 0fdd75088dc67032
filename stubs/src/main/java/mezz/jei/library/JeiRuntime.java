// Stand-in for JEI's runtime (not the real one): runs the plugins; per recipe type its category, recipes, hidden ones, catalysts.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.world.item.ItemStack;

public final class JeiRuntime implements IJeiRuntime, IRecipeManager, IJeiHelpers, IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration {
    private record TypeData<T>(IRecipeCategory<T> category, List<T> recipes, Set<T> hidden, List<ItemStack> catalysts) {
    }

    private final Map<RecipeType<?>, TypeData<?>> types = new LinkedHashMap<>();
    private final Set<RecipeType<?>> hiddenCategories = new HashSet<>();
    private final List<IModPlugin> plugins;
    private final IGuiHelper guiHelper = new GuiHelper();
    private boolean categoriesClosed;

    private JeiRuntime(List<IModPlugin> plugins) {
        this.plugins = List.copyOf(plugins);
    }

    /**
     * Only four plugin hooks run, each over every plugin in list order, while JEI itself also
     * calls other registration hooks, such as those for item subtypes, ingredients and GUI
     * handlers, before the runtime is available.
     */
    public static JeiRuntime start(List<IModPlugin> plugins) {
        JeiRuntime runtime = new JeiRuntime(plugins);
        runtime.plugins.forEach(plugin -> plugin.registerCategories(runtime));
        runtime.categoriesClosed = true;
        runtime.plugins.forEach(plugin -> plugin.registerRecipes(runtime));
        runtime.plugins.forEach(plugin -> plugin.registerRecipeCatalysts(runtime));
        runtime.plugins.forEach(plugin -> plugin.onRuntimeAvailable(runtime));
        return runtime;
    }

    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    public IGuiHelper getGuiHelper() {
        return guiHelper;
    }

    public IRecipeManager getRecipeManager() {
        return this;
    }

    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        if (categoriesClosed) {
            throw new IllegalStateException("Recipe categories can only be added in registerCategories");
        }
        for (IRecipeCategory<?> category : recipeCategories) {
            TypeData<?> data = new TypeData<>(category, new ArrayList<>(), Collections.newSetFromMap(new IdentityHashMap<>()), new ArrayList<>());
            if (types.putIfAbsent(category.getRecipeType(), data) != null) {
                throw new IllegalArgumentException("Duplicate recipe type " + category.getRecipeType());
            }
        }
    }

    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        Arrays.stream(recipeTypes).forEach(type -> data(type).catalysts().add(ingredient));
    }

    // As in JEI, a recipe once hidden (by identity) stays out even when added again.
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
        TypeData<T> data = data(recipeType);
        recipes.stream().filter(recipe -> !data.hidden().contains(recipe)).forEach(data.recipes()::add);
    }

    public <T> void hideRecipes(RecipeType<T> recipeType, Collection<T> recipes) {
        data(recipeType).hidden().addAll(recipes);
    }

    public void hideRecipeCategory(RecipeType<?> recipeType) {
        hiddenCategories.add(data(recipeType).category().getRecipeType());
    }

    public void unhideRecipeCategory(RecipeType<?> recipeType) {
        hiddenCategories.remove(data(recipeType).category().getRecipeType());
    }

    public List<RecipeType<?>> getRecipeTypes() {
        return List.copyOf(types.keySet());
    }

    public <T> IRecipeCategory<T> getCategory(RecipeType<T> recipeType) {
        return data(recipeType).category();
    }

    public List<ItemStack> getCatalysts(RecipeType<?> recipeType) {
        return List.copyOf(data(recipeType).catalysts());
    }

    public <T> RecipeLayout<T> layout(RecipeType<T> recipeType, T recipe) {
        return RecipeLayout.create(getCategory(recipeType), recipe);
    }

    public <T> List<T> getVisibleRecipes(RecipeType<T> recipeType) {
        TypeData<T> data = data(recipeType);
        return data.recipes().stream().filter(recipe -> !data.hidden().contains(recipe)).toList();
    }

    // Hidden when hidden explicitly or when no recipe is visible, as in JEI.
    public boolean isCategoryHidden(RecipeType<?> recipeType) {
        return hiddenCategories.contains(recipeType) || getVisibleRecipes(recipeType).isEmpty();
    }

    @SuppressWarnings("unchecked")
    private <T> TypeData<T> data(RecipeType<T> recipeType) {
        TypeData<T> data = (TypeData<T>) types.get(recipeType);
        if (data == null) {
            throw new IllegalArgumentException("Unknown recipe type: " + recipeType);
        }
        return data;
    }
}
