/*
 * Sets up the client side: the guinea pig renderer, the car puff particle provider, the hunger HUD
 * row and the guinea pig menu screen. It also hooks the attack key so that a driver with an empty
 * main hand honks instead of hitting.
 */
package io.github.cyveno.wheekywheels.client;

import io.github.cyveno.wheekywheels.client.entity.GuineaPigRenderer;
import io.github.cyveno.wheekywheels.client.particle.CarPuffParticle;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import io.github.cyveno.wheekywheels.menu.GuineaPigMenu;
import io.github.cyveno.wheekywheels.network.HonkPayload;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsEntities;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsParticles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.minecraft.client.gui.screens.MenuScreens;

public class WheekyWheelsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(WheekyWheelsEntities.GUINEA_PIG, GuineaPigRenderer::new);
        ParticleProviderRegistry.getInstance().register(
                WheekyWheelsParticles.CAR_PUFF, CarPuffParticle.Provider::new);
        HungerHud.init();
        MenuScreens.register(GuineaPigMenu.TYPE, GuineaPigScreen::new);

        // While driving with an empty main hand, attacks are cancelled; a fresh click honks instead.
        ClientPreAttackCallback.EVENT.register((client, player, clickCount) -> {
            // Only the controlling passenger counts, so another rider on the same pig, or a driver
            // holding any item, attacks normally.
            if (player.getVehicle() instanceof GuineaPigEntity guineaPig
                    && guineaPig.getControllingPassenger() == player
                    && player.getMainHandItem().isEmpty()) {
                // A zero click count means the key is held rather than newly pressed, so holding
                // it sends no stream of honk packets while attacks stay cancelled.
                if (clickCount > 0) {
                    ClientPlayNetworking.send(new HonkPayload());
                }
                // Returning true cancels the attack; returning false below leaves it to vanilla
                // handling.
                return true;
            }
            return false;
        });
    }
}
