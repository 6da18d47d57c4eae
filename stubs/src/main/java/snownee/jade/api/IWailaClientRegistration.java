// Stand-in for Jade's client registration: a provider by entity class.
package snownee.jade.api;

public class IWailaClientRegistration extends java.util.HashMap<Class<?>, IEntityComponentProvider> {
    public void registerEntityComponent(IEntityComponentProvider provider, Class<?> type) { put(type, provider); }
}
