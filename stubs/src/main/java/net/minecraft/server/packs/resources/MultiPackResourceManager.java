// Stand-in for Minecraft's MultiPackResourceManager (not the real one): folders and jars, later packs win.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class MultiPackResourceManager implements ResourceManager {
    private final Map<ResourceLocation, Path> files = new TreeMap<>();

    /**
     * Files are indexed once, when the manager is built, so later changes on disk go unseen;
     * Minecraft asks the packs on each lookup. As there, a later root's file replaces an earlier
     * one with the same id.
     */
    public MultiPackResourceManager(String type, List<Path> roots) {
        for (Path root : roots) {
            try {
                Path base = Files.isDirectory(root) ? root : FileSystems.newFileSystem(root).getPath("/");
                Path typeDir = base.resolve(type);
                if (!Files.isDirectory(typeDir)) {
                    continue;
                }
                try (Stream<Path> walk = Files.walk(typeDir)) {
                    walk.filter(Files::isRegularFile).forEach(file -> index(typeDir.relativize(file), file));
                }
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
    }

    private void index(Path relative, Path file) {
        if (relative.getNameCount() < 2) {
            return;
        }
        try {
            String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
            files.put(new ResourceLocation(relative.getName(0).toString(), path), file);
        } catch (IllegalArgumentException ignored) {
            // Not a valid resource name: not part of the pack.
        }
    }

    public static List<Path> classPathRoots() {
        LinkedHashSet<Path> roots = new LinkedHashSet<>();
        try {
            for (String marker : List.of("data", "assets")) {
                Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(marker);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    String text = url.toString();
                    roots.add(text.startsWith("jar:")
                            ? Paths.get(URI.create(text.substring(4, text.indexOf("!/"))))
                            : Paths.get(url.toURI()).getParent());
                }
            }
        } catch (IOException | URISyntaxException exception) {
            throw new IllegalStateException(exception);
        }
        return List.copyOf(roots);
    }

    @Override
    public Map<ResourceLocation, Resource> m_214159_(String directory, Predicate<ResourceLocation> filter) {
        return files.entrySet().stream()
                .filter(entry -> entry.getKey().m_135815_().startsWith(directory + "/") && filter.test(entry.getKey()))
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> new Resource(entry.getValue()), (a, b) -> a, TreeMap::new));
    }

    @Override
    public Optional<Resource> getResource(ResourceLocation id) {
        return Optional.ofNullable(files.get(id)).map(Resource::new);
    }
}
