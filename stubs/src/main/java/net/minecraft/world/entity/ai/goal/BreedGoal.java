// Stand-in for the game's goal that brings two animals in love together and breeds them after
// 60 ticks close by.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

import org.jspecify.annotations.Nullable;

public class BreedGoal extends Goal {
    private final Animal animal;
    private final double speed;
    private @Nullable Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!animal.isInLove()) return false;
        partner = animal.level().getEntitiesOfClass(Animal.class, animal.getBoundingBox().inflate(8),
                other -> animal.canMate(other)).stream().findFirst().orElse(null);
        return partner != null;
    }

    @Override
    public boolean canContinueToUse() {
        return partner != null && partner.isAlive() && partner.isInLove() && loveTime < 60;
    }

    @Override
    public void stop() {
        partner = null;
        loveTime = 0;
    }

    @Override
    public void tick() {
        animal.getLookControl().setLookAt(partner, 10, 10);
        animal.getNavigation().moveTo(partner, speed);
        if (++loveTime >= 60 && animal.position().distanceTo(partner.position()) < 3
                && animal.level() instanceof ServerLevel level) {
            animal.spawnChildFromBreeding(level, partner);
        }
    }
}
