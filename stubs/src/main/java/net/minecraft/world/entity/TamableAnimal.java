// Stand-in for the game's tamable animal: tame flag and owner.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Taming here sets only the flag and owner, and applyTamingSideEffects is ignored.
 */
public abstract class TamableAnimal extends Animal {
    private boolean tame;
    private @Nullable LivingEntity owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    public boolean isTame() { return tame; }
    public void setTame(boolean tame, boolean applyTamingSideEffects) { this.tame = tame; }

    public void tame(Player player) {
        setTame(true, true);
        owner = player;
    }

    public @Nullable LivingEntity getOwner() { return owner; }
}
