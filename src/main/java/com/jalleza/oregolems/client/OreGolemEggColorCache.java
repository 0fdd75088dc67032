/*
 * Supplies two-layer tint colours for ore golem spawn eggs, computed once per variant id and
 * cached until the next definition sync clears them. For a variant with a synced definition, the
 * first texture source that resolves to a block provides a sprite. That sprite's visible pixels
 * are split by luminance into a darker background and a brighter highlight. When there is no
 * definition or no block, the egg's own fallback colours are used with full alpha. Sprite pixels
 * are read as ABGR, and results are produced as opaque ARGB.
 */
package com.jalleza.oregolems.client;

import com.jalleza.oregolems.data.EntrySelector;
import com.jalleza.oregolems.network.SyncOreGolemDefinitionsPayload;
import com.jalleza.oregolems.world.item.OreGolemSpawnEggItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class OreGolemEggColorCache {
    private static final Map<ResourceLocation, EggColors> COLORS = new ConcurrentHashMap<>();

    private OreGolemEggColorCache() {
    }

    /**
     * Tint index 0 selects the background and 1 the highlight; any other index returns -1. When
     * the stack has no variant id, nothing is cached and the egg's fallback colour for that index
     * is returned opaque.
     */
    public static int getColor(OreGolemSpawnEggItem egg, ItemStack stack, int tintIndex) {
        if (tintIndex != 0 && tintIndex != 1) {
            return -1;
        }

        // computeIfAbsent also caches fallback results for variants without a definition, so they
        // keep those colours until clear runs.
        return egg.variantId(stack)
                .map(variantId -> COLORS.computeIfAbsent(variantId, ignored -> computeColors(variantId, egg)))
                .map(colors -> tintIndex == 0 ? colors.background() : colors.highlight())
                .orElseGet(() -> tintIndex == 0 ? opaque(egg.fallbackColor(0)) : opaque(egg.fallbackColor(1)));
    }

    public static void clear() {
        COLORS.clear();
    }

    private static EggColors computeColors(ResourceLocation variantId, OreGolemSpawnEggItem egg) {
        return OreGolemClientDefinitions.get(variantId)
                .flatMap(OreGolemEggColorCache::sampleEggColors)
                .orElseGet(() -> fallbackColors(egg));
    }

    private static Optional<EggColors> sampleEggColors(
            SyncOreGolemDefinitionsPayload.SyncedDefinition definition) {
        // Only the first texture source that resolves to a block is sampled; later sources are
        // ignored even if that sprite has no visible pixels.
        Minecraft minecraft = Minecraft.m_91087_();
        return definition.textureSources().stream()
                .map(OreGolemEggColorCache::resolveBlock)
                .flatMap(Optional::stream)
                .findFirst()
                .map(block -> minecraft.m_91289_().m_110907_().m_110882_(block.m_49966_()))
                .map(OreGolemEggColorCache::extractEggColors);
    }

    /**
     * A plain id resolves to its registered block and a tag to its first member; a result equal to
     * Blocks.f_50016_ counts as none and gives empty.
     */
    private static Optional<Block> resolveBlock(EntrySelector selector) {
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

    // Splits the opaque pixels at their average luminance: darker half gives the background, brighter half the highlight.
    private static EggColors extractEggColors(TextureAtlasSprite sprite) {
        List<Integer> pixels = new ArrayList<>();
        float luminanceTotal = 0.0F;
        int width = Math.max(1, sprite.m_245424_().m_246492_());
        int height = Math.max(1, sprite.m_245424_().m_245330_());

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Reads frame index 0; pixels with zero alpha are skipped, so transparent areas do
                // not affect the luminance mean or the averages.
                int pixel = sprite.getPixelRGBA(0, x, y);
                if (FastColor.ABGR32.m_266503_(pixel) == 0) {
                    continue;
                }

                pixels.add(pixel);
                luminanceTotal += luminance(pixel);
            }
        }

        if (pixels.isEmpty()) {
            // A sprite with no visible pixels gets fixed colours: an opaque white background and a
            // light grey highlight.
            return new EggColors(0xFFFFFFFF, 0xFFE0E0E0);
        }

        // The mean luminance is the split point. When every pixel has the same luminance, all of
        // them land in darker and brighter stays empty; an empty group falls back to the overall
        // average.
        float luminanceMidpoint = luminanceTotal / pixels.size();
        RgbAccumulator darker = new RgbAccumulator();
        RgbAccumulator brighter = new RgbAccumulator();
        RgbAccumulator overall = new RgbAccumulator();

        for (int pixel : pixels) {
            overall.add(pixel);
            if (luminance(pixel) <= luminanceMidpoint) {
                darker.add(pixel);
            } else {
                brighter.add(pixel);
            }
        }

        int background = darker.isEmpty() ? overall.averageArgb() : darker.averageArgb();
        int highlight = brighter.isEmpty() ? overall.averageArgb() : brighter.averageArgb();
        // Colours closer than 24 in RGB distance are pushed apart. For example, two averages of
        // (100,100,100) are 0 apart, so the background becomes (82,82,82) and the highlight
        // (118,118,118).
        if (colorDistance(background, highlight) < 24.0D) {
            background = tint(background, 0.82F);
            highlight = tint(highlight, 1.18F);
        }

        return new EggColors(background, highlight);
    }

    private static EggColors fallbackColors(OreGolemSpawnEggItem egg) {
        return new EggColors(opaque(egg.fallbackColor(0)), opaque(egg.fallbackColor(1)));
    }

    private static int opaque(int rgb) {
        // Forces alpha to 0xFF and keeps the low 24 RGB bits, e.g. 0x123456 becomes 0xFF123456;
        // any incoming alpha is discarded.
        return 0xFF000000 | (rgb & 0x00FFFFFF);
    }

    private static int tint(int argb, float factor) {
        // Each channel is scaled and rounded, and a factor above 1 cannot push a channel past 255.
        int red = Mth.m_14045_(Math.round(FastColor.ARGB32.m_13665_(argb) * factor), 0, 255);
        int green = Mth.m_14045_(Math.round(FastColor.ARGB32.m_13667_(argb) * factor), 0, 255);
        int blue = Mth.m_14045_(Math.round(FastColor.ARGB32.m_13669_(argb) * factor), 0, 255);
        return FastColor.ARGB32.m_13660_(255, red, green, blue);
    }

    private static double colorDistance(int first, int second) {
        int red = FastColor.ARGB32.m_13665_(first) - FastColor.ARGB32.m_13665_(second);
        int green = FastColor.ARGB32.m_13667_(first) - FastColor.ARGB32.m_13667_(second);
        int blue = FastColor.ARGB32.m_13669_(first) - FastColor.ARGB32.m_13669_(second);
        // Euclidean distance over red, green and blue with alpha ignored; black to white, the
        // largest case, is about 441.7.
        return Math.sqrt((red * red) + (green * green) + (blue * blue));
    }

    private static float luminance(int abgr) {
        // Rec. 709 weights on 0..255 channels, divided by 255 so the result runs from 0 for black
        // to 1 for white.
        return (FastColor.ABGR32.m_266313_(abgr) * 0.2126F
                + FastColor.ABGR32.m_266446_(abgr) * 0.7152F
                + FastColor.ABGR32.m_266247_(abgr) * 0.0722F) / 255.0F;
    }

    private record EggColors(int background, int highlight) {
    }

    private static final class RgbAccumulator {
        private long red;
        private long green;
        private long blue;
        private int count;

        private void add(int abgr) {
            red += FastColor.ABGR32.m_266313_(abgr);
            green += FastColor.ABGR32.m_266446_(abgr);
            blue += FastColor.ABGR32.m_266247_(abgr);
            count++;
        }

        private boolean isEmpty() {
            return count == 0;
        }

        /**
         * Reads channels from ABGR input but packs the average as opaque ARGB. Integer division
         * truncates, e.g. a red sum of 301 over 2 pixels gives 150.
         */
        private int averageArgb() {
            if (count == 0) {
                return 0xFFFFFFFF;
            }

            int redAverage = (int) (red / count);
            int greenAverage = (int) (green / count);
            int blueAverage = (int) (blue / count);
            return FastColor.ARGB32.m_13660_(255, redAverage, greenAverage, blueAverage);
        }
    }
}
