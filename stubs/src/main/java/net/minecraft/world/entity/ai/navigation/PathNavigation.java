// Stand-in for the game's path navigation: walks the mob straight toward its target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public void moveTo(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
    }

    public void moveTo(Entity entity, double speed) { moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }

    public void stop() {
        target = null;
        mob.zza = 0;
    }

    public boolean isDone() { return target == null; }

    /** Arrived within half a block. */
    public void tick() {
        if (target == null) return;
        double dx = target.x - mob.getX();
        double dz = target.z - mob.getZ();
        if (dx * dx + dz * dz < 0.25) {
            stop();
            return;
        }
        // Turns straight to face the target; the game's navigation follows a computed path around
        // obstacles instead.
        mob.setYRot(mob.yBodyRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        mob.setSpeed((float) (speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
        mob.zza = 1;
    }
}
