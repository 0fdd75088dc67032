// Stand-in for JEI's GuiHelper (not the real one): blank, item and arrow drawables that draw into GuiGraphics.
package mezz.jei.library;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class GuiHelper implements IGuiHelper {
    public static final ResourceLocation GUI_TEXTURE = new ResourceLocation("jei", "textures/jei/gui/gui_vanilla.png");

    private interface Painter {
        void paint(GuiGraphics guiGraphics, int x, int y);
    }

    private record Drawable(int getWidth, int getHeight, Painter painter) implements IDrawableStatic, IDrawableAnimated {
        public void draw(GuiGraphics guiGraphics, int x, int y) {
            painter.paint(guiGraphics, x, y);
        }
    }

    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new Drawable(width, height, (g, x, y) -> { });
    }

    /**
     * The ticks argument is ignored and the whole arrow is drawn every time, whereas JEI's
     * animated arrow fills in over that many ticks.
     */
    public IDrawableAnimated createAnimatedRecipeArrow(int ticks) {
        return new Drawable(24, 17, (g, x, y) -> g.blit(GUI_TEXTURE, x, y, 82, 128, 24, 17));
    }

    public IDrawable createDrawableItemLike(ItemLike itemLike) {
        ItemStack stack = new ItemStack(itemLike);
        return new Drawable(16, 16, (g, x, y) -> g.renderItem(stack, x, y));
    }
}
