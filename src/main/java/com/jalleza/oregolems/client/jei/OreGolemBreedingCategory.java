/*
 * Defines the JEI category that shows ore golem breeding. setRecipe lays out one
 * OreGolemJeiBreedingRecipe: two parent spawn-egg slots on the top row, each parent's feed items
 * below it, an optional catalyst slot for extra breeding items, and the offspring output on the
 * right. draw then adds the animated arrow and at most one grey hint line, chosen from the
 * recipe's flags. The background, icon and arrow drawables are built once in the constructor and
 * reused for every recipe the category shows.
 */
package com.jalleza.oregolems.client.jei;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Blocks;

public final class OreGolemBreedingCategory implements IRecipeCategory<OreGolemJeiBreedingRecipe> {
    /**
     * Namespace oregolems, path jei_breeding; recipes must be registered under this same type to
     * show in this category.
     */
    public static final RecipeType<OreGolemJeiBreedingRecipe> TYPE =
            RecipeType.create("oregolems", "jei_breeding", OreGolemJeiBreedingRecipe.class);

    private final IDrawableStatic background;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;

    public OreGolemBreedingCategory(IGuiHelper guiHelper) {
        // Blank 150 by 84 canvas; its width is also the wrap width of the hint text in draw.
        this.background = guiHelper.createBlankDrawable(150, 84);
        this.icon = guiHelper.createDrawableItemLike(Blocks.GOLD_BLOCK);
        // The argument is the arrow's animation cycle length in ticks.
        this.arrow = guiHelper.createAnimatedRecipeArrow(200);
    }

    @Override
    public RecipeType<OreGolemJeiBreedingRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.oregolems.category.breeding");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, OreGolemJeiBreedingRecipe recipe, IFocusGroup focuses) {
        // Parent slots are 36 px apart: column x 0 for parent 1 and x 36 for parent 2, with y 4
        // for eggs and y 40 for feed items.
        builder.addSlot(RecipeIngredientRole.INPUT, 0, 4)
                .addItemStacks(recipe.parent1Representations())
                .setStandardSlotBackground();
        builder.addSlot(RecipeIngredientRole.INPUT, 36, 4)
                .addItemStacks(recipe.parent2Representations())
                .setStandardSlotBackground();
        builder.addSlot(RecipeIngredientRole.INPUT, 0, 40)
                .addItemStacks(recipe.parent1FeedItems())
                .setStandardSlotBackground();
        builder.addSlot(RecipeIngredientRole.INPUT, 36, 40)
                .addItemStacks(recipe.parent2FeedItems())
                .setStandardSlotBackground();
        // The catalyst slot is added only when the list is non-empty, so same-variant entries,
        // which carry an empty list, show no blank slot at x 72.
        if (!recipe.extraBreedingItems().isEmpty()) {
            builder.addSlot(RecipeIngredientRole.CATALYST, 72, 40)
                    .addItemStacks(recipe.extraBreedingItems())
                    .setStandardSlotBackground()
                    .addTooltipCallback((recipeSlotView, tooltip) -> tooltip.add(Component.translatable("jei.oregolems.breeding.extra_items")));
        }
        builder.addSlot(RecipeIngredientRole.OUTPUT, 120, 22)
                .addItemStacks(recipe.offspringRepresentations())
                .setOutputSlotBackground();
    }

    @Override
    public void draw(
            OreGolemJeiBreedingRecipe recipe,
            IRecipeSlotsView recipeSlotsView,
            GuiGraphics guiGraphics,
            double mouseX,
            double mouseY
    ) {
        // The arrow at x 72, y 22 sits between the parent columns and the output at x 120; the
        // catalyst slot, when present, sits below it at y 40.
        this.arrow.draw(guiGraphics, 72, 22);
        // The same-variant hint takes priority over the extra-items hint. A cross-breeding entry
        // without extra items draws no text. Text starts at y 58 and is centred across the full
        // background width.
        if (recipe.sameVariant()) {
            OreGolemJeiText.drawWrappedCenteredText(
                    guiGraphics,
                    Component.translatable("jei.oregolems.breeding.same_variant"),
                    0,
                    58,
                    this.background.getWidth(),
                    0x6E6E6E
            );
        } else if (!recipe.extraBreedingItems().isEmpty()) {
            OreGolemJeiText.drawWrappedCenteredText(
                    guiGraphics,
                    Component.translatable("jei.oregolems.breeding.extra_hint"),
                    0,
                    58,
                    this.background.getWidth(),
                    0x6E6E6E
            );
        }
    }
}
