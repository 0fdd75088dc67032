// Stand-in for JEI's RecipeIngredientRole (not the real one).
package mezz.jei.api.recipe;

/**
 * Lacks the RENDER_ONLY role that JEI's enum also has.
 */
public enum RecipeIngredientRole {
    INPUT, OUTPUT, CATALYST
}
