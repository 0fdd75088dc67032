// Stand-in for Minecraft's FluidState (not the real one): the stand-in world has no fluids.
package net.minecraft.world.level.material;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public boolean isEmpty() {
        return this == EMPTY;
    }
}
