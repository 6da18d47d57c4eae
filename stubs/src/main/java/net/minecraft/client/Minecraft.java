// Stand-in for the game's client: its player and level, the entity under the crosshair, the
// open screen, and the server player this client stands for in the one-process stand-in.
package net.minecraft.client;

import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public @Nullable LocalPlayer player;
    public @Nullable ClientLevel level;
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public @Nullable Entity crosshairPickEntity;
    public @Nullable Screen screen;
    public @Nullable ServerPlayer serverPlayer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
    }

    /**
     * An attack click: Fabric's callback may cancel it, else the player hits the entity under the
     * crosshair.
     */
    public void startAttack() {
        if (!ClientPreAttackCallback.EVENT.invoker().onClientPlayerPreAttack(this, player, 1) && crosshairPickEntity != null) {
            serverPlayer.attack(crosshairPickEntity);
        }
    }
}
