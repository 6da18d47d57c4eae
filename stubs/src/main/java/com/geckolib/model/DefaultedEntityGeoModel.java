// Stand-in for GeckoLib's entity model: for the path p, model and animations are entity/p, read from
// assets/<ns>/geckolib/models/entity/p.geo.json and .../animations/entity/p.animation.json.
package com.geckolib.model;

import com.geckolib.renderer.base.GeoRenderState;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class DefaultedEntityGeoModel<T> {
    private final Identifier path;

    public DefaultedEntityGeoModel(Identifier assetSubpath) {
        this.path = Identifier.fromNamespaceAndPath(assetSubpath.getNamespace(), "entity/" + assetSubpath.getPath());
    }

    public Identifier getModelResource(GeoRenderState renderState) {
        return this.path;
    }

    public Identifier getTextureResource(GeoRenderState renderState) {
        return Identifier.fromNamespaceAndPath(this.path.getNamespace(), "textures/" + this.path.getPath() + ".png");
    }

    /** The bones of the model file's first geometry. */
    public BakedGeoModel getBakedModel(Identifier model) {
        Map<String, JsonObject> bones = new LinkedHashMap<>();
        for (JsonElement bone : read("models", model, ".geo.json").getAsJsonArray("minecraft:geometry")
                .get(0).getAsJsonObject().getAsJsonArray("bones")) {
            bones.put(bone.getAsJsonObject().get("name").getAsString(), bone.getAsJsonObject());
        }
        return new BakedGeoModel(bones);
    }

    /** Animation lengths in seconds, by name. */
    public Map<String, Float> getAnimations() {
        Map<String, Float> lengths = new HashMap<>();
        read("animations", this.path, ".animation.json").getAsJsonObject("animations").asMap().forEach((name, anim) ->
                lengths.put(name, anim.getAsJsonObject().get("animation_length").getAsFloat()));
        return lengths;
    }

    private static JsonObject read(String kind, Identifier id, String suffix) {
        String file = "assets/" + id.getNamespace() + "/geckolib/" + kind + "/" + id.getPath() + suffix;
        try (var in = DefaultedEntityGeoModel.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) throw new IllegalStateException("Missing " + file);
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
