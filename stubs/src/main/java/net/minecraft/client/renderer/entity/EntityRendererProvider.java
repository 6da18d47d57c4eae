// Stand-in for the game's entity renderer factory.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    Object create(Context context);

    class Context {}
}
