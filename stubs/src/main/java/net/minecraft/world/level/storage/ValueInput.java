// Stand-in for the game's save reader.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public record ValueInput(CompoundTag tag) {
    public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable(tag.get(key)).flatMap(codec::decode); }
    /**
     * Needs the exact boxed type; the game's reader converts between number tags.
     */
    public float getFloatOr(String key, float fallback) { return tag.get(key) instanceof Float value ? value : fallback; }
    public int getIntOr(String key, int fallback) { return tag.get(key) instanceof Integer value ? value : fallback; }
    public boolean getBooleanOr(String key, boolean fallback) { return tag.get(key) instanceof Boolean value ? value : fallback; }
    public double getDoubleOr(String key, double fallback) { return tag.get(key) instanceof Double value ? value : fallback; }
}
