// Stand-in for Minecraft's Language (not the real one): en_us.json of every class-path namespace, loaded once.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import org.slf4j.LoggerFactory;

public final class Language {
    private static Language instance;
    private final Map<String, String> translations;

    private Language(Map<String, String> translations) {
        this.translations = translations;
    }

    /**
     * Built once and never reloaded, unlike the client's language, which is replaced when
     * resources or the selected language change.
     */
    public static synchronized Language getInstance() {
        if (instance == null) {
            Map<String, String> translations = new HashMap<>();
            new MultiPackResourceManager("assets", MultiPackResourceManager.classPathRoots())
                    .m_214159_("lang", id -> id.getPath().endsWith("/en_us.json"))
                    .forEach((id, resource) -> {
                        try (Reader reader = resource.m_215508_()) {
                            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                                translations.put(entry.getKey(), entry.getValue().getAsString());
                            }
                        } catch (Exception exception) {
                            LoggerFactory.getLogger(Language.class).warn("Skipping language file {}: {}", id, exception.toString());
                        }
                    });
            instance = new Language(Map.copyOf(translations));
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
