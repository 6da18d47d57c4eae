// Stand-in for Fabric's block-use event (before the game's own use).
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = Event.create(listeners -> (player, level, hand, hit) ->
        Event.firstResult(listeners, l -> l.interact(player, level, hand, hit)));

    InteractionResult interact(Player player, Level level, InteractionHand hand, BlockHitResult hit);
}
