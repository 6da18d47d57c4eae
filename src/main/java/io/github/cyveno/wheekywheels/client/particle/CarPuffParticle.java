package io.github.cyveno.wheekywheels.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

/** Exhaust puff: drifts with its push (backward and a little up), slows, grows and fades. */
public class CarPuffParticle extends Particle {
    final Identifier sprite;
    float size;
    float alpha = 1.0F;

    CarPuffParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz,
            Identifier sprite, RandomSource random) {
        super(level, x, y, z, dx, dy, dz);
        this.sprite = sprite;
        // 10 to 15 ticks; a tenth to an eighth of a block across.
        this.lifetime = 10 + random.nextInt(6);
        this.size = 0.1F + random.nextFloat() * 0.025F;
    }

    @Override
    public void tick() {
        super.tick();
        // Loses a tenth of its speed and grows 5% a tick; fades out over its lifetime.
        this.xd *= 0.9;
        this.yd *= 0.9;
        this.zd *= 0.9;
        this.size *= 1.05F;
        this.alpha = 1.0F - (float) this.age / this.lifetime;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                double dx, double dy, double dz, RandomSource random) {
            return new CarPuffParticle(level, x, y, z, dx, dy, dz, this.sprites.get(random), random);
        }
    }
}
