/*
 * Generates a per-variant golem skin on the client by painting the iron golem texture's shape with
 * colours from the variant's source block. The registered dynamic texture location is cached by
 * definition id until clear runs on the next sync. Each opaque base pixel takes the tiled pixel of
 * the first resolvable block sprite. When there is no sprite, or the sprite pixel is transparent,
 * it takes a secondary-to-primary gradient from the definition instead. The pixel is then shaded
 * by the base pixel's brightness. For the GEM and ENERGIZED templates, its lightest areas are also
 * blended toward the emissive colour.
 */
package com.jalleza.oregolems.client;

import com.jalleza.oregolems.data.ColorValue;
import com.jalleza.oregolems.data.EntrySelector;
import com.jalleza.oregolems.data.OreGolemVisual;
import com.jalleza.oregolems.network.SyncOreGolemDefinitionsPayload;
import com.jalleza.oregolems.util.ResourceLocations;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class OreGolemTextureCache {
    private static final ResourceLocation BASE_TEXTURE = ResourceLocations.minecraft("textures/entity/iron_golem/iron_golem.png");
    /**
     * Maps a definition id to its registered dynamic texture location, or to BASE_TEXTURE if
     * generation failed.
     */
    private static final Map<ResourceLocation, ResourceLocation> GENERATED_TEXTURES = new ConcurrentHashMap<>();

    private OreGolemTextureCache() {
    }

    public static ResourceLocation baseTexture() {
        return BASE_TEXTURE;
    }

    public static ResourceLocation getTexture(SyncOreGolemDefinitionsPayload.SyncedDefinition definition) {
        // A failed generation is cached as BASE_TEXTURE as well, so it is not retried until clear
        // runs.
        return GENERATED_TEXTURES.computeIfAbsent(definition.id(), ignored -> generate(definition));
    }

    public static void clear() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Passes every cached location to the texture manager's m_118513_ before emptying the map,
        // so the next getTexture call regenerates from the current definitions.
        GENERATED_TEXTURES.values().forEach(minecraft.m_91097_()::m_118513_);
        GENERATED_TEXTURES.clear();
    }

    private static ResourceLocation generate(SyncOreGolemDefinitionsPayload.SyncedDefinition definition) {
        Minecraft minecraft = Minecraft.m_91087_();
        NativeImage image = null;
        try {
            image = buildTexture(minecraft, definition);
            // Key built from the namespace and the path with slashes turned into underscores, e.g.
            // id oregolems:copper/raw gives ore_golem_oregolems_copper_raw.
            String key = "ore_golem_"
                    + definition.id().m_135827_()
                    + "_"
                    + definition.id().m_135815_().replace('/', '_');
            return minecraft.m_91097_().m_118490_(key, new DynamicTexture(image));
        } catch (Exception exception) {
            if (image != null) {
                image.close();
            }
            return BASE_TEXTURE;
        }
    }

    // Uses the iron golem texture as a mask and fills its opaque pixels from the source block's sprite.
    private static NativeImage buildTexture(
            Minecraft minecraft,
            SyncOreGolemDefinitionsPayload.SyncedDefinition definition) throws IOException {
        // Null when no texture source resolves; every pixel then comes from the fallback palette.
        TextureAtlasSprite sourceSprite = resolveSourceSprite(minecraft, definition).orElse(null);

        try (InputStream stream = minecraft.m_91098_().m_215595_(BASE_TEXTURE);
             NativeImage baseImage = NativeImage.m_85058_(stream)) {
            NativeImage output = new NativeImage(baseImage.m_84982_(), baseImage.m_85084_(), true);
            for (int y = 0; y < baseImage.m_85084_(); y++) {
                for (int x = 0; x < baseImage.m_84982_(); x++) {
                    int maskPixel = baseImage.m_84985_(x, y);
                    int alpha = FastColor.ABGR32.m_266503_(maskPixel);
                    // Only the base texture's alpha decides which pixels are visible, so the
                    // output keeps the iron golem silhouette.
                    if (alpha == 0) {
                        output.m_84988_(x, y, 0);
                        continue;
                    }

                    int sourcePixel = sourceSprite != null
                            ? sampleSprite(sourceSprite, x, y)
                            : fallbackPalettePixel(definition, maskPixel);
                    // A transparent sprite pixel is replaced by the palette colour, so no visible
                    // base pixel ends up with a zero-alpha source colour.
                    if (FastColor.ABGR32.m_266503_(sourcePixel) == 0) {
                        sourcePixel = fallbackPalettePixel(definition, maskPixel);
                    }

                    output.m_84988_(x, y, applyShading(sourcePixel, maskPixel, definition));
                }
            }
            return output;
        }
    }

    private static Optional<TextureAtlasSprite> resolveSourceSprite(
            Minecraft minecraft,
            SyncOreGolemDefinitionsPayload.SyncedDefinition definition) {
        return definition.textureSources().stream()
                .map(OreGolemTextureCache::resolveBlock)
                .flatMap(Optional::stream)
                .findFirst()
                .map(block -> minecraft.m_91289_().m_110907_().m_110882_(block.m_49966_()));
    }

    private static Optional<Block> resolveBlock(EntrySelector selector) {
        // Same resolution as the egg colour code: a plain id gives its block and a tag its first
        // member, and Blocks.f_50016_ counts as none.
        if (!selector.tag()) {
            return BuiltInRegistries.f_256975_.m_6612_(selector.id())
                    .filter(block -> block != Blocks.f_50016_);
        }
        TagKey<Block> tag = TagKey.m_203882_(Registries.f_256747_, selector.id());
        return BuiltInRegistries.f_256975_.m_203431_(tag)
                .flatMap(holders -> holders.m_203614_()
                        .map(Holder::m_203334_)
                        .filter(block -> block != Blocks.f_50016_)
                        .findFirst());
    }

    private static int sampleSprite(TextureAtlasSprite sprite, int x, int y) {
        int width = Math.max(1, sprite.m_245424_().m_246492_());
        int height = Math.max(1, sprite.m_245424_().m_245330_());
        // floorMod tiles the sprite across the larger golem texture; with a 16-pixel-wide sprite,
        // x 37 reads column 5.
        return sprite.getPixelRGBA(0, Math.floorMod(x, width), Math.floorMod(y, height));
    }

    private static int fallbackPalettePixel(
            SyncOreGolemDefinitionsPayload.SyncedDefinition definition,
            int maskPixel) {
        float shade = luminance(maskPixel);
        // Maps base luminance 0.15..0.9 onto 0..1, e.g. 0.525 gives 0.5, halfway between secondary
        // and primary. Darker pixels stay at secondary and lighter ones at primary.
        float mix = Mth.m_14036_((shade - 0.15F) / 0.75F, 0.0F, 1.0F);
        int alpha = FastColor.ABGR32.m_266503_(maskPixel);
        return lerpColor(definition.secondary(), definition.primary(), mix, alpha);
    }

    private static int applyShading(
            int sourcePixel,
            int maskPixel,
            SyncOreGolemDefinitionsPayload.SyncedDefinition definition) {
        int alpha = FastColor.ABGR32.m_266503_(maskPixel);
        float light = luminance(maskPixel);
        // Brightness runs from 0.35 for a black base pixel to 1.2 for white; e.g. light 0.6 gives
        // 0.86, so a channel of 200 becomes 172.
        float brightness = 0.35F + (light * 0.85F);
        int red = shadeChannel(FastColor.ABGR32.m_266313_(sourcePixel), brightness);
        int green = shadeChannel(FastColor.ABGR32.m_266446_(sourcePixel), brightness);
        int blue = shadeChannel(FastColor.ABGR32.m_266247_(sourcePixel), brightness);

        if (definition.template() == OreGolemVisual.Template.GEM) {
            // Sparkle starts above luminance 0.72 and reaches a 25% blend toward the emissive
            // colour at full white; e.g. light 0.86 gives 0.5 * 0.25 = 0.125.
            float sparkle = Mth.m_14036_((light - 0.72F) / 0.28F, 0.0F, 1.0F) * 0.25F;
            red = blend(red, channel(definition.emissive().red()), sparkle);
            green = blend(green, channel(definition.emissive().green()), sparkle);
            blue = blend(blue, channel(definition.emissive().blue()), sparkle);
        } else if (definition.template() == OreGolemVisual.Template.ENERGIZED) {
            // Glow starts above 0.6 and reaches a 40% blend; e.g. light 0.8 gives 0.5 * 0.4 = 0.2.
            float glow = Mth.m_14036_((light - 0.6F) / 0.4F, 0.0F, 1.0F) * 0.4F;
            red = blend(red, channel(definition.emissive().red()), glow);
            green = blend(green, channel(definition.emissive().green()), glow);
            blue = blend(blue, channel(definition.emissive().blue()), glow);
        }

        // Packed as ABGR with the base pixel's alpha; the source pixel's own alpha is dropped.
        return FastColor.ABGR32.m_266248_(alpha, blue, green, red);
    }

    private static int lerpColor(ColorValue from, ColorValue to, float delta, int alpha) {
        int red = lerpChannel(channel(from.red()), channel(to.red()), delta);
        int green = lerpChannel(channel(from.green()), channel(to.green()), delta);
        int blue = lerpChannel(channel(from.blue()), channel(to.blue()), delta);
        return FastColor.ABGR32.m_266248_(alpha, blue, green, red);
    }

    private static float luminance(int abgr) {
        // Same Rec. 709 weighting as the egg colour code, giving 0 for black and 1 for white.
        return (FastColor.ABGR32.m_266313_(abgr) * 0.2126F
                + FastColor.ABGR32.m_266446_(abgr) * 0.7152F
                + FastColor.ABGR32.m_266247_(abgr) * 0.0722F) / 255.0F;
    }

    private static int shadeChannel(int value, float brightness) {
        return Mth.m_14045_(Math.round(value * brightness), 0, 255);
    }

    private static int blend(int current, int target, float delta) {
        return lerpChannel(current, target, delta);
    }

    private static int channel(float value) {
        // Treats a ColorValue component as a 0..1 fraction scaled to 0..255, e.g. 0.5 gives 128.
        return Mth.m_14045_(Math.round(value * 255.0F), 0, 255);
    }

    private static int lerpChannel(int from, int to, float delta) {
        // Linear interpolation rounded to the nearest int, e.g. 100 to 200 at 0.25 gives 125.
        return Mth.m_14045_(Math.round(from + ((to - from) * delta)), 0, 255);
    }
}
