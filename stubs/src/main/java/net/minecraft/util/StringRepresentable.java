// Stand-in for the game's named enum: its codec saves the name.
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        return Codec.of(E::getSerializedName,
            plain -> Arrays.stream(values.get()).filter(v -> v.getSerializedName().equals(plain)).findFirst());
    }
}
