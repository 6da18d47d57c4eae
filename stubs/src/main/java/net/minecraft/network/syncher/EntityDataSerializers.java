// Stand-in for the game's synced-data serializers: the value types.
package net.minecraft.network.syncher;

public interface EntityDataSerializers {
    Class<Integer> INT = Integer.class;
    Class<Boolean> BOOLEAN = Boolean.class;
}
