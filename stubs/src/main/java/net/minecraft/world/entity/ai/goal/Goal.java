// Stand-in for the game's AI goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public abstract class Goal {
    EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
    int priority;

    public abstract boolean canUse();

    public boolean canContinueToUse() { return canUse(); }

    public void start() {}

    public void stop() {}

    public boolean requiresUpdateEveryTick() { return false; }

    public void tick() {}

    public void setFlags(EnumSet<Flag> flags) { this.flags = flags; }

    public enum Flag { MOVE, LOOK, JUMP }

    /** A goal of one mob that walks at a multiple of its speed. */
    abstract static class Of<T extends Mob> extends Goal {
        final T mob;
        final double speed;

        Of(T mob, double speed, Flag flag, Flag... flags) {
            this.mob = mob;
            this.speed = speed;
            this.flags = EnumSet.of(flag, flags);
        }
    }
}
