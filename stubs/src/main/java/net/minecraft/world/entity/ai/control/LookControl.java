// Stand-in for the game's look control: turns the mob's head.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

/**
 * Turns the head at once and ignores both turn limits, unlike the game's gradual turn.
 */
public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity entity, float yMax, float xMax) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ()); }

    public void setLookAt(double x, double y, double z) {
        double dx = x - mob.getX();
        double dz = z - mob.getZ();
        mob.yHeadRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        mob.setXRot((float) -Math.toDegrees(Math.atan2(y - mob.getEyeY(), Math.sqrt(dx * dx + dz * dz))));
    }

    public void tick() {}
}
