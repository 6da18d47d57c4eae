// Stand-in for the game's registry: ids to entries, in order.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        // A repeated id replaces the entry here; the game's registry throws instead.
        registry.entries.put(id, value);
        return value;
    }

    public static <V, T extends V> T register(Registry<? super T> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public T getValue(Identifier id) { return entries.get(id); }
    public Map<Identifier, T> entries() { return entries; }

    public Identifier getKey(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }
}
