// Stand-in for Mojang's NativeImage (not the real one): an int[] of ABGR pixels (alpha high byte, red low byte).
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private int[] pixels;

    public NativeImage(int width, int height, boolean clear) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Invalid texture size: " + width + "x" + height);
        }
        this.width = width;
        this.height = height;
        // The clear flag is ignored, since a Java array always starts zeroed. Minecraft leaves the
        // memory of an uncleared image unset.
        this.pixels = new int[width * height];
    }

    public static NativeImage m_85058_(InputStream stream) throws IOException {
        BufferedImage source = ImageIO.read(stream);
        if (source == null) {
            throw new IOException("Could not decode image");
        }
        NativeImage image = new NativeImage(source.getWidth(), source.getHeight(), false);
        for (int i = 0; i < image.pixels.length; i++) {
            int argb = source.getRGB(i % image.width, i / image.width);
            image.pixels[i] = (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16);
        }
        return image;
    }

    public int m_84982_() {
        return width;
    }

    public int m_85084_() {
        return height;
    }

    public int m_84985_(int x, int y) {
        return pixels[index(x, y)];
    }

    public void m_84988_(int x, int y, int abgr) {
        pixels[index(x, y)] = abgr;
    }

    public void close() {
        pixels = null;
    }

    private int index(int x, int y) {
        // Out-of-bounds access throws IllegalStateException here, where Minecraft throws
        // IllegalArgumentException.
        if (pixels == null || x < 0 || y < 0 || x >= width || y >= height) {
            throw new IllegalStateException(pixels == null ? "Image is not allocated." : "(" + x + ", " + y + ") outside of image bounds (" + width + ", " + height + ")");
        }
        return x + y * width;
    }
}
