// Stand-in for GeckoLib's loaded model: its bones by name, as read from the model file.
package com.geckolib.model;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Supplier;

public record BakedGeoModel(Map<String, JsonObject> bones) {
    public Supplier<Map<String, JsonObject>> boneLookup() {
        return () -> this.bones;
    }
}
