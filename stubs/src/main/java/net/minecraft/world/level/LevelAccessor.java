// Stand-in for Minecraft's LevelAccessor (not the real one).
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
}
