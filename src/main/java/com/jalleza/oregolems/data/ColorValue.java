/*
 * Immutable RGB colour, read from and written to data as a "#RRGGBB" string, with accessors that
 * scale each channel to the range 0 to 1.
 */
package com.jalleza.oregolems.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public record ColorValue(int rgb) {
    public static final ColorValue WHITE = new ColorValue(0xFFFFFF);
    public static final Codec<ColorValue> CODEC = Codec.STRING.comapFlatMap(
            ColorValue::parse,
            color -> String.format("#%06X", color.rgb() & 0xFFFFFF));

    public static DataResult<ColorValue> parse(String raw) {
        // String.matches tests the whole string, so "#abc" and "#abcdef0" are rejected; six hex
        // digits give at most 0xFFFFFF, so parseInt cannot overflow.
        return raw.matches("#[0-9a-fA-F]{6}")
                ? DataResult.success(new ColorValue(Integer.parseInt(raw.substring(1), 16)))
                : DataResult.error(() -> "Invalid color '" + raw + "', expected #RRGGBB");
    }

    public float red() {
        // For 0x80FF00 this gives 128 / 255 ≈ 0.502, while green gives 1.0 and blue gives 0.0.
        return ((rgb >> 16) & 0xFF) / 255.0F;
    }

    public float green() {
        return ((rgb >> 8) & 0xFF) / 255.0F;
    }

    public float blue() {
        return (rgb & 0xFF) / 255.0F;
    }
}
