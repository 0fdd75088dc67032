// Stand-in for Minecraft's DynamicTexture (not the real one): a texture made from an image in memory.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture implements AutoCloseable {
    private NativeImage pixels;

    /**
     * Nothing is uploaded to the GPU here, unlike Minecraft's DynamicTexture.
     */
    public DynamicTexture(NativeImage pixels) {
        this.pixels = pixels;
    }

    public NativeImage getPixels() {
        return pixels;
    }

    public void close() {
        if (pixels != null) {
            pixels.close();
        }
        pixels = null;
    }
}
