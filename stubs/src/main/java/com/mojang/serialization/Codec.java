// Stand-in for DataFixerUpper's Codec, reduced to plain Java values (String, Integer, ...).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

/** decoder gives empty when the plain value is not one this codec knows. */
public record Codec<A>(Function<? super A, ?> encoder, Function<Object, Optional<A>> decoder) {
    public static <A> Codec<A> of(Function<? super A, ?> encoder, Function<Object, Optional<A>> decoder) {
        return new Codec<>(encoder, decoder);
    }

    public Object encode(A value) { return encoder.apply(value); }

    public Optional<A> decode(Object plain) { return decoder.apply(plain); }
}
