// Stand-in for JEI's IRecipeSlotView (not the real one): item stacks only.
package mezz.jei.api.gui.ingredient;

import java.util.stream.Stream;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotView {
    RecipeIngredientRole getRole();
    Stream<ItemStack> getItemStacks();
}
