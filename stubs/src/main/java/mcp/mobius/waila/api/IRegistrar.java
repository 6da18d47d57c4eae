// Stand-in for WTHIT's registrar: the provider of each entity class.
package mcp.mobius.waila.api;

public class IRegistrar extends java.util.HashMap<Class<?>, IEntityComponentProvider> {
    public void addComponent(IEntityComponentProvider provider, TooltipPosition position, Class<?> type) {
        put(type, provider);
    }
}
