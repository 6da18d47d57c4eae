/*
 * Registers the mod's shared content in a fixed order: sounds, particles, entities, items, the
 * guinea pig menu, debug commands in development only, then the honk packet. It then hooks three
 * use callbacks, for items, blocks and entities, to the same feedFromSeat check. A rider holding
 * food therefore feeds the guinea pig under them whatever the click lands on.
 */
package io.github.cyveno.wheekywheels;

import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import io.github.cyveno.wheekywheels.menu.GuineaPigMenu;
import io.github.cyveno.wheekywheels.network.HonkPayload;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsCommands;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsEntities;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsItems;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsParticles;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsSounds;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

public class WheekyWheels implements ModInitializer {
    public static final String MOD_ID = "wheekywheels";

    /**
     * Builds an identifier in the mod's namespace; for example id("hunger") gives
     * wheekywheels:hunger.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        WheekyWheelsSounds.init();
        WheekyWheelsParticles.init();
        WheekyWheelsEntities.init();
        WheekyWheelsItems.init();
        GuineaPigMenu.init();
        // Commands are registered only when the loader reports a development environment, so
        // normal installs never get them.
        if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
            WheekyWheelsCommands.init();
        }
        HonkPayload.init();
        UseItemCallback.EVENT.register((player, level, hand) -> feedFromSeat(player, hand));
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> feedFromSeat(player, hand));
        UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> feedFromSeat(player, hand));
    }

    /**
     * Returns SUCCESS, which stops further handling of the use, only when the player rides a
     * guinea pig and that pig's feedFromSeat accepts the hand; otherwise PASS lets the normal
     * item, block or entity use go ahead.
     */
    private static InteractionResult feedFromSeat(Player player, InteractionHand hand) {
        return player.getVehicle() instanceof GuineaPigEntity guineaPig && guineaPig.feedFromSeat(player, hand)
                ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
