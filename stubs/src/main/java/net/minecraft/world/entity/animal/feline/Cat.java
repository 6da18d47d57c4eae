// Stand-in for the game's cat.
package net.minecraft.world.entity.animal.feline;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * Adds no AI goals, unlike the game's cat, which registers its own.
 */
public class Cat extends TamableAnimal {
    public Cat(EntityType<? extends Cat> type, Level level) {
        super(type, level);
    }
}
