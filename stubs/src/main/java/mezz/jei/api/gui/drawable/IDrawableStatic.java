// Stand-in for JEI's IDrawableStatic (not the real one).
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
