// Stand-in for Fabric's entity-use event, fired before the game's own use; the first result
// that is not PASS wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public interface UseEntityCallback {
    Event<UseEntityCallback> EVENT = Event.create(listeners -> (player, level, hand, entity, hit) -> listeners.stream()
        .map(l -> l.interact(player, level, hand, entity, hit)).filter(r -> r != InteractionResult.PASS)
        .findFirst().orElse(InteractionResult.PASS));

    InteractionResult interact(Player player, Level level, InteractionHand hand, Entity entity, EntityHitResult hit);
}
