/*
 * Registers the car_puff particle type when the class loads; calling the empty init loads the
 * class and so runs that registration.
 */
package io.github.cyveno.wheekywheels.registry;

import io.github.cyveno.wheekywheels.WheekyWheels;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;

public final class WheekyWheelsParticles {
    public static final SimpleParticleType CAR_PUFF = Registry.register(
        BuiltInRegistries.PARTICLE_TYPE, WheekyWheels.id("car_puff"), FabricParticleTypes.simple());

    private WheekyWheelsParticles() {}

    public static void init() {}
}
