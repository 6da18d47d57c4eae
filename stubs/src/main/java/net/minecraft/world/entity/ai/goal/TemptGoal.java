// Stand-in for the game's goal that follows a player holding a matching item.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * canScare is ignored, the first matching player found is chosen instead of the nearest, and
 * stopping sets no calm-down, unlike the game's 100-tick wait.
 */
public class TemptGoal extends Goal.Of<PathfinderMob> {
    private final Predicate<ItemStack> items;
    private Player player;

    public TemptGoal(PathfinderMob mob, double speed, Predicate<ItemStack> items, boolean canScare) {
        super(mob, speed, Flag.MOVE, Flag.LOOK);
        this.items = items;
    }

    @Override
    public boolean canUse() {
        player = mob.level().getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(mob.getAttributeValue(Attributes.TEMPT_RANGE)),
                p -> items.test(p.getMainHandItem()) || items.test(p.getOffhandItem())).stream().findFirst().orElse(null);
        return player != null;
    }

    @Override
    public void stop() {
        player = null;
        mob.getNavigation().stop();
    }

    /** Walks up to 2.5 blocks from the player. */
    @Override
    public void tick() {
        mob.getLookControl().setLookAt(player, 30, 30);
        if (mob.position().distanceTo(player.position()) < 2.5) mob.getNavigation().stop();
        else mob.getNavigation().moveTo(player, speed);
    }

    public boolean isRunning() { return player != null; }
}
