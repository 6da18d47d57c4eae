// Stand-in for the game's goal that keeps a baby near an adult of its kind.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

import org.jspecify.annotations.Nullable;

public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speed;
    private @Nullable Animal parent;

    public FollowParentGoal(Animal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
    }

    @Override
    public boolean canUse() {
        if (!animal.isBaby()) return false;
        parent = animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8, 4, 8),
                other -> !other.isBaby()).stream().findFirst().orElse(null);
        return parent != null && animal.position().distanceTo(parent.position()) > 3;
    }

    @Override
    public void tick() {
        animal.getNavigation().moveTo(parent, speed);
    }
}
