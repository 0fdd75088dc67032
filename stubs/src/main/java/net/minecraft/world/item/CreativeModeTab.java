// Stand-in for Minecraft's CreativeModeTab (not the real one): only its Output is used.
package net.minecraft.world.item;

public final class CreativeModeTab {
    public interface Output {
        void m_246342_(ItemStack stack);
    }
}
