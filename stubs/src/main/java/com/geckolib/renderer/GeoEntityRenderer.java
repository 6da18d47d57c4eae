// Stand-in for GeckoLib's entity renderer; render() draws one frame.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.constant.DataTickets;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.base.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public class GeoEntityRenderer<T extends LivingEntity & GeoEntity, R extends GeoRenderState> {
    private final DefaultedEntityGeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, DefaultedEntityGeoModel<T> model) { this.model = model; }

    public RenderPassInfo<R> render(T entity, float partialTick) {
        // Only isBaby and the three data tickets are filled in, unlike GeckoLib, which extracts
        // the full vanilla living-entity state.
        var state = new LivingEntityRenderState();
        state.isBaby = entity.isBaby();
        state.addGeckolibData(DataTickets.ENTITY_YAW, Mth.wrapDegrees(entity.yHeadRot - entity.yBodyRot));
        state.addGeckolibData(DataTickets.ENTITY_PITCH, entity.getXRot());
        // Walk animation speed above which the entity counts as moving.
        state.addGeckolibData(DataTickets.IS_MOVING, entity.walkAnimation.speed(partialTick) > 0.015F);
        addRenderData(entity, null, (R) state, partialTick);
        var modelId = model.getModelResource(state);
        var bones = new BoneSnapshots();
        // Every bone starts unrotated and is never posed from animation keyframes, unlike
        // GeckoLib, which applies them before adjustModelBonesForRender.
        model.getBones(modelId).forEach(bone -> bones.put(bone.getAsJsonObject().get("name").getAsString(), new BoneSnapshots.BoneSnapshot()));
        var pass = new RenderPassInfo<>((R) state, new RenderPassInfo.Model(() -> bones), modelId, model.getTextureResource(state), bones, new float[] {1, 1});
        scaleModelForRender(pass, 1, 1);
        var animations = model.getAnimations();
        entity.getAnimatableInstanceCache().values().forEach(c -> c.process(entity, state, animations, entity.tickCount + partialTick));
        adjustModelBonesForRender(pass, bones);
        return pass;
    }

    public void addRenderData(T animatable, Void relatedObject, R renderState, float partialTick) {}

    public void scaleModelForRender(RenderPassInfo<R> renderPassInfo, float widthScale, float heightScale) {
        renderPassInfo.scale()[0] *= widthScale;
        renderPassInfo.scale()[1] *= heightScale;
    }

    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {}
}
