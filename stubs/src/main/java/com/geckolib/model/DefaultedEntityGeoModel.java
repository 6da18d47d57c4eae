// Stand-in for GeckoLib's entity model, read from assets/<ns>/geckolib/.
package com.geckolib.model;

import com.geckolib.renderer.base.GeoRenderState;
import com.google.gson.*;
import java.io.*;
import net.minecraft.resources.Identifier;

public class DefaultedEntityGeoModel<T> {
    private final Identifier path;

    public DefaultedEntityGeoModel(Identifier assetSubpath) {
        path = Identifier.fromNamespaceAndPath(assetSubpath.getNamespace(), "entity/" + assetSubpath.getPath());
    }

    public Identifier getModelResource(GeoRenderState renderState) { return path; }

    public Identifier getTextureResource(GeoRenderState renderState) {
        return Identifier.fromNamespaceAndPath(path.getNamespace(), "textures/" + path.getPath() + ".png");
    }

    public JsonArray getBones(Identifier model) {
        return read(model, "models/", ".geo.json").getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones");
    }

    public JsonObject getAnimations() { return read(path, "animations/", ".animation.json").getAsJsonObject("animations"); }

    /**
     * Each call reads and parses the file from the classpath again, unlike GeckoLib, which loads
     * assets through the resource manager and caches them.
     */
    private static JsonObject read(Identifier id, String kind, String suffix) {
        String file = "/assets/" + id.getNamespace() + "/geckolib/" + kind + id.getPath() + suffix;
        try (var in = new InputStreamReader(DefaultedEntityGeoModel.class.getResourceAsStream(file))) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
