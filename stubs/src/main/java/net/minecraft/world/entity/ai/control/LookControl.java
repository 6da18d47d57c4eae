// Stand-in for the game's look control: turns the head toward what the mob is told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private double x;
    private double y;
    private double z;
    private boolean looking;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yMax, float xMax) {
        setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
    }

    public void setLookAt(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.looking = true;
    }

    public void tick() {
        if (!looking) return;
        looking = false;
        double dx = x - mob.getX();
        double dz = z - mob.getZ();
        mob.yHeadRot = (float) (Mth.atan2(dz, dx) * (180 / Math.PI)) - 90.0F;
        mob.setXRot((float) -(Mth.atan2(y - mob.getEyeY(), Math.sqrt(dx * dx + dz * dz)) * (180 / Math.PI)));
    }
}
