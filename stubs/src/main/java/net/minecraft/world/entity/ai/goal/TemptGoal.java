// Stand-in for the game's goal that follows a nearby player holding a matching item.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public class TemptGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final Predicate<ItemStack> items;
    private @Nullable Player player;
    private boolean running;

    public TemptGoal(PathfinderMob mob, double speed, Predicate<ItemStack> items, boolean canScare) {
        this.mob = mob;
        this.speed = speed;
        this.items = items;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        double range = mob.getAttributeValue(Attributes.TEMPT_RANGE);
        player = mob.level().getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(range),
                p -> items.test(p.getMainHandItem()) || items.test(p.getOffhandItem())).stream().findFirst().orElse(null);
        return player != null;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
        player = null;
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(player, 30, 30);
        if (mob.position().distanceTo(player.position()) < 2.5) mob.getNavigation().stop();
        else mob.getNavigation().moveTo(player, speed);
    }

    public boolean isRunning() {
        return running;
    }
}
