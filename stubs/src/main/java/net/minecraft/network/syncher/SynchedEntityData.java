// Stand-in for the game's synced entity data: values by key.
package net.minecraft.network.syncher;

import java.util.*;

public record SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) {
    /**
     * Owner and serializer are ignored here; the game numbers ids per class.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> serializer) { return new EntityDataAccessor<>(); }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key); }
    public <T> void set(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    public static class Builder extends HashMap<EntityDataAccessor<?>, Object> {
        public <T> void define(EntityDataAccessor<T> key, T value) { put(key, value); }
        public SynchedEntityData build() { return new SynchedEntityData(this); }
    }
}
