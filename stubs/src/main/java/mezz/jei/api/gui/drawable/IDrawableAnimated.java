// Stand-in for JEI's IDrawableAnimated (not the real one).
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
}
