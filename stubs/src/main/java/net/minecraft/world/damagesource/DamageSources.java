// Stand-in for the game's damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource fall() {
        return new DamageSource("fall", null, null);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return new DamageSource("mob", attacker, attacker.position());
    }

    public DamageSource playerAttack(Player attacker) {
        return new DamageSource("player", attacker, attacker.position());
    }

    public DamageSource generic() {
        return new DamageSource("generic", null, null);
    }
}
