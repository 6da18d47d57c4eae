package io.github.cyveno.wheekywheels;

import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import io.github.cyveno.wheekywheels.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Starts the mod once through its fabric.mod.json, as the game does, and sets up levels. */
public final class TestGame {
    static {
        net.minecraft.client.main.Main.start();
    }

    /** A server level with an operator standing on the grass at the origin. */
    public static ServerPlayer player() {
        var level = new ServerLevel(new MinecraftServer());
        var player = new ServerPlayer(level);
        player.setPos(0.5, 1, 0.5);
        player.permissionLevel = 4;
        level.addFreshEntity(player);
        return player;
    }

    /** The client with no screen, its player in a new level, standing for serverPlayer (or none). */
    public static Minecraft client(ServerPlayer serverPlayer) {
        var client = Minecraft.getInstance();
        client.player = new LocalPlayer(client.level = new ClientLevel());
        client.serverPlayer = serverPlayer;
        client.screen = null;
        return client;
    }

    /** A guinea pig standing on the grass in the level. */
    public static GuineaPigEntity guineaPig(Level level, double x, double z) {
        var guineaPig = WheekyWheelsEntities.GUINEA_PIG.create(level, EntitySpawnReason.COMMAND);
        guineaPig.setPos(x, 1, z);
        level.addFreshEntity(guineaPig);
        return guineaPig;
    }

    /** A tamed adult guinea pig in the owner's level. */
    public static GuineaPigEntity tamedGuineaPig(Player owner, double x, double z) {
        var guineaPig = guineaPig(owner.level(), x, z);
        guineaPig.tame(owner);
        return guineaPig;
    }

    /** A tamed adult guinea pig wearing the car kit. */
    public static GuineaPigEntity kittedGuineaPig(Player owner, double x, double z) {
        var guineaPig = tamedGuineaPig(owner, x, z);
        guineaPig.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(WheekyWheelsItems.CAR_KIT));
        return guineaPig;
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
