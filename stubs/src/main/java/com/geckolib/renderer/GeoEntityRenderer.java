// Stand-in for GeckoLib's entity renderer. render() is one frame: it fills the render state, picks
// model and texture, scales, runs the animation controllers and lets the subclass pose the bones.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.constant.DataTickets;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.base.BoneSnapshot;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class GeoEntityRenderer<T extends Entity & GeoEntity, R extends EntityRenderState & GeoRenderState>
        extends EntityRenderer<T, R> {
    /** Walk animation speed above which the entity counts as moving. */
    private static final float MOVING_SPEED = 0.015F;
    private final DefaultedEntityGeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, DefaultedEntityGeoModel<T> model) {
        super(context);
        this.model = model;
    }

    /** One frame of {@code entity}, {@code partialTick} into the next tick; animations run on game ticks. */
    @SuppressWarnings("unchecked")
    public RenderPassInfo<R> render(T entity, float partialTick) {
        R state = (R) new LivingEntityRenderState();
        float yaw = 0.0F;
        boolean moving = false;
        if (entity instanceof LivingEntity living) {
            ((LivingEntityRenderState) state).isBaby = living.isBaby();
            yaw = Mth.wrapDegrees(living.yHeadRot - living.yBodyRot);
            moving = living.walkAnimation.speed(partialTick) > MOVING_SPEED;
        }
        state.addGeckolibData(DataTickets.ENTITY_YAW, yaw);
        state.addGeckolibData(DataTickets.ENTITY_PITCH, entity.getXRot());
        state.addGeckolibData(DataTickets.IS_MOVING, moving);
        addRenderData(entity, null, state, partialTick);
        Identifier modelId = this.model.getModelResource(state);
        var baked = this.model.getBakedModel(modelId);
        var bones = new BoneSnapshots();
        baked.bones().keySet().forEach(bone -> bones.put(bone, new BoneSnapshot()));
        var pass = new RenderPassInfo<>(state, baked, modelId, this.model.getTextureResource(state), bones, new float[] {1, 1});
        scaleModelForRender(pass, 1.0F, 1.0F);
        entity.getAnimatableInstanceCache().process(state, this.model.getAnimations(), entity.tickCount + partialTick);
        adjustModelBonesForRender(pass, pass.bones());
        return pass;
    }

    public void addRenderData(T animatable, Void relatedObject, R renderState, float partialTick) {
    }

    public void scaleModelForRender(RenderPassInfo<R> renderPassInfo, float widthScale, float heightScale) {
        renderPassInfo.scale()[0] *= widthScale;
        renderPassInfo.scale()[1] *= heightScale;
    }

    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {
    }
}
