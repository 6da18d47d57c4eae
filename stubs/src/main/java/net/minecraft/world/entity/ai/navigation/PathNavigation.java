// Stand-in for the game's path navigation: walks the mob straight toward its target, turning to
// face it, at the given multiple of its movement speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class PathNavigation {
    private final Mob mob;
    private @Nullable Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public void stop() {
        target = null;
        mob.zza = 0;
    }

    public boolean isDone() {
        return target == null;
    }

    public void tick() {
        if (target == null) return;
        double dx = target.x - mob.getX();
        double dz = target.z - mob.getZ();
        // Within half a block counts as arrived.
        if (dx * dx + dz * dz < 0.25) {
            stop();
            return;
        }
        float yaw = (float) (Mth.atan2(dz, dx) * (180 / Math.PI)) - 90.0F;
        mob.setYRot(yaw);
        mob.yBodyRot = yaw;
        mob.setSpeed((float) (speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
        mob.zza = 1;
    }
}
