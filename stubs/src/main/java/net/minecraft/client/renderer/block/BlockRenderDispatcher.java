// Stand-in for Minecraft's BlockRenderDispatcher (not the real one): block sprites, and block drawing recorded.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final BlockModelShaper blockModelShaper = new BlockModelShaper();

    public BlockModelShaper m_110907_() {
        return blockModelShaper;
    }

    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // The packedOverlay argument is ignored and no model geometry is drawn, so only the block
        // id, pose and light are recorded.
        buffer.add(new MultiBufferSource.Drawn("block", BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()), poseStack.pose(), packedLight, -1));
    }
}
