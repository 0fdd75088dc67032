// Stand-in for Minecraft's BlockModelShaper (not the real one): a block's sprite is its textures/block/<path>.png, else blank.
package net.minecraft.client.renderer.block;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.blaze3d.platform.NativeImage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelShaper {
    private final Map<Block, TextureAtlasSprite> sprites = new ConcurrentHashMap<>();

    public TextureAtlasSprite m_110882_(BlockState state) {
        return sprites.computeIfAbsent(state.m_60734_(), BlockModelShaper::load);
    }

    public void rebuildCache() {
        sprites.clear();
    }

    /**
     * The sprite is read straight from textures/block/<path>.png, while the game takes a block's
     * particle sprite from its baked model.
     */
    private static TextureAtlasSprite load(Block block) {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(block);
        ResourceLocation texture = id == null ? null : new ResourceLocation(id.m_135827_(), "textures/block/" + id.m_135815_() + ".png");
        if (texture != null) {
            try (InputStream stream = Minecraft.m_91087_().m_91098_().m_215595_(texture)) {
                return new TextureAtlasSprite(new SpriteContents(texture, NativeImage.m_85058_(stream)));
            } catch (IOException missing) {
                // no such texture: blank sprite
            }
        }
        // The fallback is a blank 16 by 16 image, unlike the game's magenta and black missing
        // texture.
        return new TextureAtlasSprite(new SpriteContents(new ResourceLocation("minecraft", "missingno"), new NativeImage(16, 16, true)));
    }
}
