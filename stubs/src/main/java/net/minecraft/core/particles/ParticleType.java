// Stand-in for the game's particle type.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {}
