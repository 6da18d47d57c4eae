// Stand-in for the game's start: loads the mods through Fabric's entrypoints, then plays the
// part of the game for the README's example: a level with a player on grass who uses each of
// the mods' spawn eggs once, then runs each line of standard input as a command.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public final class Main {
    private static boolean started;

    private Main() {}

    /** Runs every mod's main, then client, entrypoints, once. */
    public static synchronized void start() {
        if (started) return;
        started = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
            .forEach(ClientModInitializer::onInitializeClient);
    }

    public static void main(String[] args) throws IOException {
        start();
        ServerLevel level = new ServerLevel(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 1, 0.5);
        player.permissionLevel = 4;
        level.addFreshEntity(player);
        int x = 0;
        for (Item item : BuiltInRegistries.ITEM.entries().values()) {
            if (!(item instanceof SpawnEggItem)) continue;
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
            player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new BlockPos(x += 2, 0, 3), Direction.UP));
        }
        System.out.println("Spawned " + (level.getEntities().size() - 1) + " entities from spawn eggs");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            level.getServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            int heard = level.sounds.size();
            for (int i = 0; i < 20; i++) level.tick();
            player.messages.forEach(message -> System.out.println(message.getString()));
            player.messages.clear();
            level.sounds.subList(heard, level.sounds.size()).forEach(Main::print);
        }
    }

    private static void print(Level.Sound sound) {
        System.out.printf("sound %s volume %.1f pitch %.2f%n", sound.event().location(), sound.volume(), sound.pitch());
    }
}
