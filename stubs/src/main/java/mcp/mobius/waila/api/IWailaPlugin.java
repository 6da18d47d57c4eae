// Stand-in for WTHIT's plugin.
package mcp.mobius.waila.api;

public interface IWailaPlugin {
    void register(IRegistrar registrar);
}
