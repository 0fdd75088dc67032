// Stand-in for Minecraft's ResourceManager (not the real one): lists and opens the files of the packs.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    Map<ResourceLocation, Resource> m_214159_(String directory, Predicate<ResourceLocation> filter);

    Optional<Resource> getResource(ResourceLocation id);

    default InputStream m_215595_(ResourceLocation id) throws IOException {
        return getResource(id).orElseThrow(() -> new FileNotFoundException(id.toString())).open();
    }
}
