// Stand-in for the game's level on the client, with its particles.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public final List<Particle> particles = new ArrayList<>();

    public ClientLevel() { super(true); }

    @Override
    public void addParticle(SimpleParticleType options, double x, double y, double z, double dx, double dy, double dz) {
        // Unlike the game's particle engine, an unregistered type throws here, and the level
        // itself keeps and ticks particles.
        particles.add(ParticleProviderRegistry.getInstance().providers.get(options)
                .createParticle(options, this, x, y, z, dx, dy, dz, RandomSource.create()));
    }

    @Override
    public void tick() {
        super.tick();
        particles.forEach(Particle::tick);
        particles.removeIf(particle -> !particle.isAlive());
    }
}
