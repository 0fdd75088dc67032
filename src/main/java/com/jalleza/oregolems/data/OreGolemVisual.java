/*
 * Describes a golem's look: a template kind, three colours and an optional selector for a texture
 * source. template and primary_color are required. The secondary and emissive colours default to
 * ColorValue.WHITE, and texture_source stays empty when absent.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.Locale;
import java.util.Optional;

public record OreGolemVisual(
        Template template,
        ColorValue primaryColor,
        ColorValue secondaryColor,
        ColorValue emissiveColor,
        Optional<EntrySelector> textureSource
) {
    public static final Codec<OreGolemVisual> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Template.CODEC.fieldOf("template").forGetter(OreGolemVisual::template),
            ColorValue.CODEC.fieldOf("primary_color").forGetter(OreGolemVisual::primaryColor),
            ColorValue.CODEC.optionalFieldOf("secondary_color", ColorValue.WHITE).forGetter(OreGolemVisual::secondaryColor),
            ColorValue.CODEC.optionalFieldOf("emissive_color", ColorValue.WHITE).forGetter(OreGolemVisual::emissiveColor),
            EntrySelector.CODEC.optionalFieldOf("texture_source").forGetter(OreGolemVisual::textureSource)
    ).apply(instance, OreGolemVisual::new));

    /**
     * Each constant is serialized as its lowercase name, for example ENERGIZED as energized.
     */
    public enum Template {
        METAL,
        GEM,
        ENERGIZED;

        public static final Codec<Template> CODEC = Codec.STRING.xmap(Template::fromSerializedName, Template::getSerializedName);

        /**
         * A case-sensitive linear scan over the three constants; any other string throws
         * IllegalArgumentException, and the xmap in CODEC passes that exception on to the decoder.
         */
        public static Template fromSerializedName(String name) {
            return Arrays.stream(values())
                    .filter(value -> value.getSerializedName().equals(name))
                    .findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown ore golem visual template '" + name + "'"));
        }

        public String getSerializedName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
