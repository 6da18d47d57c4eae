// Stand-in for the game's save reader, over a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class ValueInput {
    private final CompoundTag tag;

    public ValueInput(CompoundTag tag) {
        this.tag = tag;
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        return Optional.ofNullable(tag.get(key)).flatMap(codec::decode);
    }

    private <T> T getOr(String key, Class<T> type, T fallback) {
        return type.isInstance(tag.get(key)) ? type.cast(tag.get(key)) : fallback;
    }

    public float getFloatOr(String key, float fallback) {
        return getOr(key, Float.class, fallback);
    }

    public int getIntOr(String key, int fallback) {
        return getOr(key, Integer.class, fallback);
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return getOr(key, Boolean.class, fallback);
    }

    public double getDoubleOr(String key, double fallback) {
        return getOr(key, Double.class, fallback);
    }
}
