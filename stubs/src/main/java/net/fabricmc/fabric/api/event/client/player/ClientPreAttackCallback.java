// Stand-in for Fabric's attack-click event; true from any listener cancels it.
package net.fabricmc.fabric.api.event.client.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public interface ClientPreAttackCallback {
    Event<ClientPreAttackCallback> EVENT = Event.create(listeners -> (client, player, clickCount) ->
        listeners.stream().anyMatch(l -> l.onClientPlayerPreAttack(client, player, clickCount)));

    boolean onClientPlayerPreAttack(Minecraft client, LocalPlayer player, int clickCount);
}
