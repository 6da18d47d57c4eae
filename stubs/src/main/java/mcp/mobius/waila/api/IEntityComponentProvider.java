// Stand-in for WTHIT's entity tooltip provider.
package mcp.mobius.waila.api;

public interface IEntityComponentProvider {
    void appendBody(ITooltip tooltip, IEntityAccessor accessor, IPluginConfig config);
}
