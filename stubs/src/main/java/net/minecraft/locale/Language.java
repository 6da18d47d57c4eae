// Stand-in for the game's language: every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    java.io.File[] namespaces = new java.io.File(url.toURI()).listFiles();
                    for (java.io.File namespace : namespaces == null ? new java.io.File[0] : namespaces) {
                        java.io.File file = new java.io.File(namespace, "lang/en_us.json");
                        if (!file.isFile()) continue;
                        try (var reader = new InputStreamReader(file.toURI().toURL().openStream(), StandardCharsets.UTF_8)) {
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                .forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException | java.net.URISyntaxException | IllegalArgumentException e) {
                throw new UncheckedIOException(new IOException(e));
            }
        }
        return instance;
    }

    public boolean has(String key) {
        return entries.containsKey(key);
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
