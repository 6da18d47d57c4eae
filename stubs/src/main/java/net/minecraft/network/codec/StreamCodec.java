// Stand-in for the game's network codec.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    V decode(B buffer);
    void encode(B buffer, V value);

    static <B, V> StreamCodec<B, V> unit(V value) {
        return new StreamCodec<>() {
            public V decode(B buffer) { return value; }
            // Unlike the game, a different value is not rejected.
            public void encode(B buffer, V written) {}
        };
    }
}
