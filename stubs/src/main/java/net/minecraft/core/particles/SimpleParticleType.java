// Stand-in for the game's particle type, which is its own options.
package net.minecraft.core.particles;

public class SimpleParticleType {}
