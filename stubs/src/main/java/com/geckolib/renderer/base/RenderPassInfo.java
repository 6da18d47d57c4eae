// Stand-in for GeckoLib's render pass: what one frame of an animatable drew. scale holds the
// width and height scale, multiplied in as a pose stack does.
package com.geckolib.renderer.base;

import com.geckolib.model.BakedGeoModel;

import net.minecraft.resources.Identifier;

public record RenderPassInfo<R extends GeoRenderState>(R renderState, BakedGeoModel model, Identifier modelId,
        Identifier textureId, BoneSnapshots bones, float[] scale) {
}
