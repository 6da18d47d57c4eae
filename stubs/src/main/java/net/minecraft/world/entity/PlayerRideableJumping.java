// Stand-in for the game's mount that its rider makes jump with a charged key.
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
    void onPlayerJump(int jumpAmount);
    boolean canJump();
    void handleStartJump(int jumpScale);
    void handleStopJump();
}
