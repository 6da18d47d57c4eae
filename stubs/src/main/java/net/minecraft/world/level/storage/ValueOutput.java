// Stand-in for the game's save writer.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;

/**
 * A record over a CompoundTag, where the game's ValueOutput is an interface.
 */
public record ValueOutput(CompoundTag tag) {
    public <T> void store(String key, Codec<T> codec, T value) { tag.put(key, codec.encode(value)); }
    public void putFloat(String key, float value) { tag.put(key, value); }
    public void putInt(String key, int value) { tag.put(key, value); }
    public void putBoolean(String key, boolean value) { tag.put(key, value); }
    public void putDouble(String key, double value) { tag.put(key, value); }
}
