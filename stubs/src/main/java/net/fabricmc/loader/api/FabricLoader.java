// Stand-in for Fabric Loader: the mods are the fabric.mod.json files on the classpath.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.*;
import java.util.*;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<Mod> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (var url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                mods.add(new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class));
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static FabricLoader getInstance() { return INSTANCE; }
    public List<String> getModIds() { return mods.stream().map(Mod::id).toList(); }
    public boolean isModLoaded(String id) { return getModIds().contains(id); }
    public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (Mod mod : mods) {
            for (String name : mod.entrypoints() == null ? List.<String>of() : mod.entrypoints().getOrDefault(key, List.of())) {
                try {
                    // Each call makes new instances and takes only class names; Fabric Loader
                    // reuses one instance per entry and also accepts field and method references.
                    entrypoints.add(type.cast(Class.forName(name).getConstructor().newInstance()));
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            }
        }
        return entrypoints;
    }

    private record Mod(String id, Map<String, List<String>> entrypoints) {}
}
