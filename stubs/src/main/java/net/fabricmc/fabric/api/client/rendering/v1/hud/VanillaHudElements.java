// Stand-in for Fabric API's ids of the game's own HUD elements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

import java.util.List;

public final class VanillaHudElements {
    public static final Identifier MOUNT_HEALTH = Identifier.withDefaultNamespace("mount_health");

    /** Some of the game's elements, in the order it draws them. */
    static final List<Identifier> ORDER = List.of(Identifier.withDefaultNamespace("hotbar"),
            Identifier.withDefaultNamespace("air_bar"), MOUNT_HEALTH, Identifier.withDefaultNamespace("chat"));

    private VanillaHudElements() {}
}
