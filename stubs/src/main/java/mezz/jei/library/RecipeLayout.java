// Stand-in for JEI's recipe layout (not the real one): setRecipe into recorded slots, draw into a recording GuiGraphics.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class RecipeLayout<T> implements IRecipeLayoutBuilder, IRecipeSlotsView {
    public static final ResourceLocation SLOT = new ResourceLocation("jei", "textures/jei/gui/slot.png");
    public static final ResourceLocation OUTPUT_SLOT = new ResourceLocation("jei", "textures/jei/gui/output_slot.png");
    public final List<Slot> slots = new ArrayList<>();
    public final GuiGraphics graphics = new GuiGraphics();

    public static <T> RecipeLayout<T> create(IRecipeCategory<T> category, T recipe) {
        RecipeLayout<T> layout = new RecipeLayout<>();
        category.setRecipe(layout, recipe, () -> true);
        if (category.getBackground() != null) {
            category.getBackground().draw(layout.graphics, 0, 0);
        }
        layout.slots.forEach(slot -> slot.draw(layout.graphics));
        // The category always gets mouse position 0, 0 here, whereas JEI passes the real mouse
        // position relative to the recipe.
        category.draw(recipe, layout, layout.graphics, 0, 0);
        return layout;
    }

    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        Slot slot = new Slot(role, x, y);
        slots.add(slot);
        return slot;
    }

    public List<IRecipeSlotView> getSlotViews() {
        return List.copyOf(slots);
    }

    public static final class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public final List<ItemStack> stacks = new ArrayList<>();
        private final List<IRecipeSlotTooltipCallback> tooltipCallbacks = new ArrayList<>();
        public ResourceLocation background;

        private Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) {
            stacks.addAll(itemStacks);
            return this;
        }

        public IRecipeSlotBuilder setStandardSlotBackground() {
            background = SLOT;
            return this;
        }

        public IRecipeSlotBuilder setOutputSlotBackground() {
            background = OUTPUT_SLOT;
            return this;
        }

        public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback) {
            tooltipCallbacks.add(callback);
            return this;
        }

        public RecipeIngredientRole getRole() {
            return role;
        }

        public Stream<ItemStack> getItemStacks() {
            return stacks.stream();
        }

        /**
         * Lines come only from the added callbacks, starting from an empty list, whereas in JEI
         * the callbacks receive the ingredient's own tooltip lines to add to.
         */
        public List<Component> tooltip() {
            List<Component> lines = new ArrayList<>();
            tooltipCallbacks.forEach(callback -> callback.onTooltip(this, lines));
            return lines;
        }

        private void draw(GuiGraphics guiGraphics) {
            int inset = background == OUTPUT_SLOT ? 5 : 1;
            if (background != null) {
                guiGraphics.blit(background, x - inset, y - inset, 0, 0, 16 + 2 * inset, 16 + 2 * inset);
            }
            // Only the first stack is drawn, while JEI cycles through a slot's stacks over time.
            if (!stacks.isEmpty()) {
                guiGraphics.renderItem(stacks.get(0), x, y);
            }
        }
    }
}
