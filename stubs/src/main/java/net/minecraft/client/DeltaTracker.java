// Stand-in for the game's frame timing: how far the frame is into the next tick.
package net.minecraft.client;

public record DeltaTracker(float partialTick) {
    public float getGameTimeDeltaPartialTick(boolean ignoreFrozenGame) { return partialTick; }
}
