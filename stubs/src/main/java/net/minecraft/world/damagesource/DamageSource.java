// Stand-in for the game's damage source: who caused it, and from where.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public record DamageSource(String type, @Nullable Entity getEntity, @Nullable Vec3 getSourcePosition) {}
