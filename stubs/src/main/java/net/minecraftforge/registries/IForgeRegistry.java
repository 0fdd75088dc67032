// Stand-in for Forge's IForgeRegistry (not the real one): a marker over the vanilla registry.
package net.minecraftforge.registries;

/**
 * Declares nothing, unlike Forge's interface.
 */
public interface IForgeRegistry<T> {
}
