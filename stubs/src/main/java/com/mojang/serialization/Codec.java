// Stand-in for DataFixerUpper's Codec, reduced to plain Java values (String, Integer, ...).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

/** Converts a value to and from the plain value a save tag holds. */
public interface Codec<A> {
    Object encode(A value);

    /** Empty when the plain value is not one this codec knows. */
    Optional<A> decode(Object plain);

    static <A> Codec<A> of(Function<? super A, ?> encoder, Function<Object, Optional<A>> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public Optional<A> decode(Object plain) {
                return decoder.apply(plain);
            }
        };
    }
}
