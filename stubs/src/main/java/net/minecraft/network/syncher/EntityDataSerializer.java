// Stand-in for the game's synced-data serializer; the stand-in keeps values in memory.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
