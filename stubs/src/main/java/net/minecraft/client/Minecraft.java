// Stand-in for the game's client; serverPlayer is its player's server side (one process).
package net.minecraft.client;

import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Entity crosshairPickEntity;
    public Screen screen;
    public ServerPlayer serverPlayer;

    public static Minecraft getInstance() { return INSTANCE; }
    public void setScreen(Screen screen) { this.screen = screen; }

    public void startAttack() {
        // Attacks the picked entity through the server player directly; the game goes through
        // gameMode and also swings the arm.
        if (!ClientPreAttackCallback.EVENT.invoker().onClientPlayerPreAttack(this, player, 1) && crosshairPickEntity != null) {
            serverPlayer.attack(crosshairPickEntity);
        }
    }
}
