// Stand-in for the game's particle provider: makes the particles of one type.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public interface ParticleProvider<T> {
    Particle createParticle(T type, ClientLevel level, double x, double y, double z,
            double dx, double dy, double dz, RandomSource random);
}
