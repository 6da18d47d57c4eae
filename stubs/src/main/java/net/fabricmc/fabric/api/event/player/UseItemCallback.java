// Stand-in for Fabric's item-use event (before the game's own use).
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface UseItemCallback {
    Event<UseItemCallback> EVENT = Event.create(listeners -> (player, level, hand) ->
        Event.firstResult(listeners, l -> l.interact(player, level, hand)));

    InteractionResult interact(Player player, Level level, InteractionHand hand);
}
