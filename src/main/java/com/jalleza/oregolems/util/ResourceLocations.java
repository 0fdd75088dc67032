/*
 * Static helpers that build ResourceLocation values from a namespace and a path, from one combined
 * string, or with the namespace fixed to minecraft.
 */
package com.jalleza.oregolems.util;

import net.minecraft.resources.ResourceLocation;

public final class ResourceLocations {
    private ResourceLocations() {
    }

    public static ResourceLocation id(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation id(String location) {
        return new ResourceLocation(location);
    }

    public static ResourceLocation minecraft(String path) {
        return new ResourceLocation("minecraft", path);
    }
}
