// Stand-in for WTHIT's view of the entity looked at.
package mcp.mobius.waila.api;

public interface IEntityAccessor {
    net.minecraft.world.entity.Entity getEntity();
}
