// Stand-in for WTHIT's registrar; load() runs each initializer in wthit_plugins.json.
package mcp.mobius.waila.api;

import java.io.InputStreamReader;

/**
 * Ignores position, and a later provider for a class replaces the earlier; WTHIT keeps both.
 */
public class IRegistrar extends java.util.HashMap<Class<?>, IEntityComponentProvider> {
    public void addComponent(IEntityComponentProvider provider, TooltipPosition position, Class<?> type) { put(type, provider); }

    public static IRegistrar load() throws Exception {
        var registrar = new IRegistrar();
        try (var in = new InputStreamReader(IRegistrar.class.getResourceAsStream("/wthit_plugins.json"))) {
            for (var plugin : com.google.gson.JsonParser.parseReader(in).getAsJsonObject().asMap().values()) {
                var name = plugin.getAsJsonObject().get("initializer").getAsString();
                ((IWailaPlugin) Class.forName(name).getConstructor().newInstance()).register(registrar);
            }
        }
        return registrar;
    }
}
