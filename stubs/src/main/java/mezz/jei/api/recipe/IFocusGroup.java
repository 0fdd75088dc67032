// Stand-in for JEI's IFocusGroup (not the real one): the stand-in never focuses anything.
package mezz.jei.api.recipe;

public interface IFocusGroup {
    boolean isEmpty();
}
