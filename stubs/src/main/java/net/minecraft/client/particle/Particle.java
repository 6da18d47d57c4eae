// Stand-in for the game's particle: moves by its velocity and ends after its lifetime.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
    protected double x, y, z, xd, yd, zd;
    protected int age, lifetime;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    /**
     * No gravity, friction or collision here, unlike the game's particle.
     */
    public void tick() {
        if (age++ < lifetime) {
            x += xd;
            y += yd;
            z += zd;
        }
    }

    public boolean isAlive() { return age <= lifetime; }
    public Vec3 getPos() { return new Vec3(x, y, z); }
}
