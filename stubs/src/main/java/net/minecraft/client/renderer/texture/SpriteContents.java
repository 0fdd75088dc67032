// Stand-in for Minecraft's SpriteContents (not the real one): a sprite's name and image.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import net.minecraft.resources.ResourceLocation;

public record SpriteContents(ResourceLocation name, NativeImage image) {
    public int m_246492_() {
        return image.m_84982_();
    }

    public int m_245330_() {
        return image.m_85084_();
    }
}
