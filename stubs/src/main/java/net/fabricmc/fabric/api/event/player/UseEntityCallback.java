// Stand-in for Fabric's entity-use event (before the game's own use).
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public interface UseEntityCallback {
    Event<UseEntityCallback> EVENT = Event.create(listeners -> (player, level, hand, entity, hit) ->
        Event.firstResult(listeners, l -> l.interact(player, level, hand, entity, hit)));

    InteractionResult interact(Player player, Level level, InteractionHand hand, Entity entity, EntityHitResult hit);
}
