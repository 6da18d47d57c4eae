// Stand-in for WTHIT's plugin loading: creates each initializer in the classpath root's
// wthit_plugins.json and hands it the registrar.
package mcp.mobius.waila;

import mcp.mobius.waila.api.*;

public final class WailaPlugins {
    public static IRegistrar load() throws Exception {
        IRegistrar registrar = new IRegistrar();
        try (var in = new java.io.InputStreamReader(WailaPlugins.class.getResourceAsStream("/wthit_plugins.json"))) {
            for (var plugin : com.google.gson.JsonParser.parseReader(in).getAsJsonObject().asMap().values()) {
                String name = plugin.getAsJsonObject().get("initializer").getAsString();
                ((IWailaPlugin) Class.forName(name).getConstructor().newInstance()).register(registrar);
            }
        }
        return registrar;
    }
}
