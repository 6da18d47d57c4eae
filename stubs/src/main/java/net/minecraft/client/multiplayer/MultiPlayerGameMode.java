// Stand-in for the game's client game mode.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
    /** Survival and adventure can hurt the player; creative and spectator cannot. */
    public boolean survival = true;

    public boolean canHurtPlayer() { return survival; }
}
