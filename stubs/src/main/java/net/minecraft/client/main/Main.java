// Stand-in for the game's start: runs the mods' entrypoints; main() plays the README's example.
package net.minecraft.client.main;

import java.io.*;

import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.BlockHitResult;

public class Main {
    private static boolean started;

    public static synchronized void start() {
        if (started) return;
        started = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /**
     * Unlike the game's launcher, uses each spawn egg on block (2,0,3), (4,0,3) and so on, then
     * runs each non-blank stdin line as a command followed by 20 ticks, printing messages and new
     * sounds.
     */
    public static void main(String[] args) {
        start();
        var level = new ServerLevel(new MinecraftServer());
        var player = new ServerPlayer(level);
        player.setPos(0.5, 1, 0.5);
        player.permissionLevel = 4;
        level.addFreshEntity(player);
        int x = 0;
        for (var item : BuiltInRegistries.ITEM.entries().values()) {
            if (!(item instanceof SpawnEggItem)) continue;
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
            player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new BlockPos(x += 2, 0, 3), Direction.UP));
        }
        System.out.println("Spawned " + (level.getEntities().size() - 1) + " entities from spawn eggs");
        new BufferedReader(new InputStreamReader(System.in)).lines().filter(line -> !line.isBlank()).forEach(line -> {
            System.out.println("> " + line);
            level.getServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            int heard = level.sounds.size();
            for (int i = 0; i < 20; i++) level.tick();
            player.messages.forEach(message -> System.out.println(message.getString()));
            player.messages.clear();
            level.sounds.subList(heard, level.sounds.size()).forEach(sound -> System.out.printf(
                "sound %s volume %.1f pitch %.2f%n", sound.event().location(), sound.volume(), sound.pitch()));
        });
    }
}
