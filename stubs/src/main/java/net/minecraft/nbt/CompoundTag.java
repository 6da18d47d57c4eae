// Stand-in for the game's named tag: Java values by key.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public void putString(String key, String value) { put(key, value); }
    public CompoundTag copy() { return (CompoundTag) clone(); }
}
