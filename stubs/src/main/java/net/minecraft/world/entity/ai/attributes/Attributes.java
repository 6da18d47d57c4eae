// Stand-in for the game's attributes, with their defaults.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/**
 * Values here have no allowed range, unlike the game's attributes, which clamp to theirs.
 */
public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = attribute("max_health", 20);
    public static final Holder<Attribute> MOVEMENT_SPEED = attribute("movement_speed", 0.7);
    public static final Holder<Attribute> JUMP_STRENGTH = attribute("jump_strength", 0.42);
    public static final Holder<Attribute> STEP_HEIGHT = attribute("step_height", 0.6);
    public static final Holder<Attribute> SAFE_FALL_DISTANCE = attribute("safe_fall_distance", 3);
    public static final Holder<Attribute> FALL_DAMAGE_MULTIPLIER = attribute("fall_damage_multiplier", 1);
    public static final Holder<Attribute> TEMPT_RANGE = attribute("tempt_range", 10);

    private static Holder<Attribute> attribute(String name, double defaultValue) { return Holder.direct(new Attribute(name, defaultValue)); }
}
