// Stand-in for Minecraft's TextureAtlasSprite (not the real one): one unanimated sprite.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(SpriteContents m_245424_) {
    /**
     * frame is ignored, because the sprite has a single image.
     */
    public int getPixelRGBA(int frame, int x, int y) {
        return m_245424_.image().m_84985_(x, y);
    }
}
