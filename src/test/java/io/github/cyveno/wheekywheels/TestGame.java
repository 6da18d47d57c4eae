package io.github.cyveno.wheekywheels;

import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsEntities;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;

/** Starts the mod once through its fabric.mod.json, as the game does, and sets up levels. */
public final class TestGame {
    static {
        Main.start();
    }

    private TestGame() {}

    /** A server level with an operator standing on the grass at the origin. */
    public static ServerPlayer player() {
        ServerLevel level = new ServerLevel(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 1, 0.5);
        player.permissionLevel = 4;
        level.addFreshEntity(player);
        return player;
    }

    /** A guinea pig standing on the grass in the level. */
    public static GuineaPigEntity guineaPig(Level level, double x, double z) {
        GuineaPigEntity guineaPig = WheekyWheelsEntities.GUINEA_PIG.create(level, net.minecraft.world.entity.EntitySpawnReason.COMMAND);
        guineaPig.setPos(x, 1, z);
        level.addFreshEntity(guineaPig);
        return guineaPig;
    }

    /** A tamed adult guinea pig owned by the player. */
    public static GuineaPigEntity tamedGuineaPig(ServerPlayer owner, double x, double z) {
        GuineaPigEntity guineaPig = guineaPig(owner.level(), x, z);
        guineaPig.tame(owner);
        return guineaPig;
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
