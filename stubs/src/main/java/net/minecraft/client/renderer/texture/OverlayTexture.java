// Stand-in for Minecraft's OverlayTexture (not the real one): the packed "no overlay" coordinates only.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int f_118083_ = 10 << 16;
}
