/*
 * Defines the JEI category that shows how each golem variant is summoned. setRecipe lays out the
 * variant's summon blocks in a T of four slots, with a pumpkin head slot above the centre and the
 * result on the right. draw adds the animated arrow and, only for recipes flagged as the iron
 * variant, a grey hint line. The background, icon and arrow drawables are built once in the
 * constructor and reused for every recipe.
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
import net.minecraft.world.item.Items;

public final class OreGolemSummoningCategory implements IRecipeCategory<OreGolemJeiSummonRecipe> {
    /**
     * Namespace oregolems, path jei_summoning; recipes must be registered under this same type to
     * show in this category.
     */
    public static final RecipeType<OreGolemJeiSummonRecipe> TYPE =
            RecipeType.create("oregolems", "jei_summoning", OreGolemJeiSummonRecipe.class);

    private final IDrawableStatic background;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;

    public OreGolemSummoningCategory(IGuiHelper guiHelper) {
        // The background width also sets the wrap width of the hint text in draw.
        this.background = guiHelper.createBlankDrawable(150, 84);
        this.icon = guiHelper.createDrawableItemLike(Items.CARVED_PUMPKIN);
        this.arrow = guiHelper.createAnimatedRecipeArrow(200);
    }

    @Override
    public RecipeType<OreGolemJeiSummonRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.oregolems.category.summoning");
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
    public void setRecipe(IRecipeLayoutBuilder builder, OreGolemJeiSummonRecipe recipe, IFocusGroup focuses) {
        // All four body slots take the same summon block list. Slots sit 18 px apart: the centre
        // column at x 18, with rows at y 22 and y 40, and the arms at x 0 and x 36 on row y 22.
        builder.addSlot(RecipeIngredientRole.INPUT, 18, 40)
                .addItemStacks(recipe.summonBlocks())
                .setStandardSlotBackground();
        builder.addSlot(RecipeIngredientRole.INPUT, 18, 22)
                .addItemStacks(recipe.summonBlocks())
                .setStandardSlotBackground();
        builder.addSlot(RecipeIngredientRole.INPUT, 0, 22)
                .addItemStacks(recipe.summonBlocks())
                .setStandardSlotBackground();
        builder.addSlot(RecipeIngredientRole.INPUT, 36, 22)
                .addItemStacks(recipe.summonBlocks())
                .setStandardSlotBackground();
        // The head slot tops the centre column at y 4 and shows the carved pumpkin and the jack
        // o'lantern.
        builder.addSlot(RecipeIngredientRole.INPUT, 18, 4)
                .addItemStacks(OreGolemJeiStacks.pumpkinHeads())
                .setStandardSlotBackground();
        // Output at x 120, y 22, level with the arrow drawn at x 72 in draw.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 120, 22)
                .addItemStacks(recipe.results())
                .setOutputSlotBackground();
    }

    @Override
    public void draw(
            OreGolemJeiSummonRecipe recipe,
            IRecipeSlotsView recipeSlotsView,
            GuiGraphics guiGraphics,
            double mouseX,
            double mouseY
    ) {
        this.arrow.draw(guiGraphics, 72, 22);
        // The factory sets this flag only for the iron variant, so every other summoning entry
        // draws just the arrow.
        if (recipe.vanillaBridge()) {
            OreGolemJeiText.drawWrappedCenteredText(
                    guiGraphics,
                    Component.translatable("jei.oregolems.summoning.vanilla_iron"),
                    0,
                    58,
                    this.background.getWidth(),
                    0x6E6E6E
            );
        }
    }
}
