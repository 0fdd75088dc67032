// Stand-in for JEI's RecipeType (not the real one): equal by uid.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public record RecipeType<T>(ResourceLocation getUid, Class<? extends T> getRecipeClass) {
    public static <T> RecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
        return new RecipeType<>(new ResourceLocation(namespace, path), recipeClass);
    }

    public boolean equals(Object other) {
        return other instanceof RecipeType<?> type && getUid.equals(type.getUid);
    }

    public int hashCode() {
        return getUid.hashCode();
    }

    public String toString() {
        return "RecipeType[" + getUid + "]";
    }
}
