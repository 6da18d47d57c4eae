// Stand-in for Fabric's item-use event, fired before the game's own use; the first result
// that is not PASS wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface UseItemCallback {
    Event<UseItemCallback> EVENT = Event.create(listeners -> (player, level, hand) -> listeners.stream()
        .map(l -> l.interact(player, level, hand)).filter(r -> r != InteractionResult.PASS)
        .findFirst().orElse(InteractionResult.PASS));

    InteractionResult interact(Player player, Level level, InteractionHand hand);
}
