// Stand-in for Minecraft's Block (not the real one): one state per block, no properties.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final BlockState defaultState = new BlockState(this);

    public BlockState m_49966_() {
        return defaultState;
    }

    public BlockState defaultBlockState() {
        return m_49966_();
    }

    /**
     * Gives the block's registry id; Minecraft gives a block-state id, and 0 for a null state,
     * which throws here.
     */
    public static int m_49956_(BlockState state) {
        return BuiltInRegistries.f_256975_.getId(state.m_60734_());
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
    }
}
