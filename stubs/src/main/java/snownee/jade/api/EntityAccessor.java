// Stand-in for Jade's view of the entity looked at.
package snownee.jade.api;

public interface EntityAccessor {
    net.minecraft.world.entity.Entity getEntity();
}
