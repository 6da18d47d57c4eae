// Stand-in for GeckoLib's render pass; scale is width, height.
package com.geckolib.renderer.base;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.Identifier;

public record RenderPassInfo<R extends GeoRenderState>(R renderState, Model model, Identifier modelId,
        Identifier textureId, BoneSnapshots bones, float[] scale) {
    public record Model(Supplier<Map<String, ?>> boneLookup) {}
}
