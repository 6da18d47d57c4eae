/*
 * Renders the guinea pig through GeckoLib. addRenderData copies per-entity values (variant, walk
 * speed, car-kit and resting flags, drive speed) into the render state, and the later stages read
 * only that state. Scaling shrinks babies, and bone adjustment turns the head toward the look
 * direction and hides the car bones unless the kit is fitted.
 */
package io.github.cyveno.wheekywheels.client.entity;

import com.geckolib.constant.DataTickets;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.RenderPassInfo;

import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.Mth;

public class GuineaPigRenderer extends GeoEntityRenderer<GuineaPigEntity, LivingEntityRenderState> {
    /**
     * Multipliers on GeckoLib's width and height scale; adults render unchanged.
     */
    private static final float SCALE = 1.0F;
    private static final float BABY_SCALE = 0.75F;

    /**
     * Keys for flags copied from the entity so that bone adjustment can read them from the render
     * state.
     */
    private static final DataTicket<Boolean> CAR_KIT = DataTicket.create("wheekywheels_car_kit", Boolean.class);
    private static final DataTicket<Boolean> RESTING = DataTicket.create("wheekywheels_resting", Boolean.class);

    // Limits, in degrees, for turning the head toward the look direction.
    private static final float MAX_HEAD_YAW = 40.0F;
    private static final float MAX_HEAD_PITCH = 25.0F;

    public GuineaPigRenderer(EntityRendererProvider.Context context) {
        super(context, new GuineaPigModel());
    }

    @Override
    public void addRenderData(GuineaPigEntity animatable, Void relatedObject, LivingEntityRenderState renderState, float partialTick) {
        renderState.addGeckolibData(GuineaPigModel.VARIANT, animatable.getVariant());
        // Walk speed is interpolated with partialTick, and both speed keys belong to
        // GuineaPigEntity.
        renderState.addGeckolibData(GuineaPigEntity.WALK_SPEED, animatable.walkAnimation.speed(partialTick));
        renderState.addGeckolibData(CAR_KIT, animatable.isSaddled());
        renderState.addGeckolibData(RESTING, animatable.isResting());
        // Horizontal distance moved since the last tick.
        double dx = animatable.getX() - animatable.xo;
        double dz = animatable.getZ() - animatable.zo;
        // Current minus previous position, ignoring height and not interpolated: moving 0.3 in x
        // and 0.4 in z gives 0.5.
        renderState.addGeckolibData(GuineaPigEntity.DRIVE_SPEED, (float) Math.sqrt(dx * dx + dz * dz));
    }

    @Override
    public void scaleModelForRender(RenderPassInfo<LivingEntityRenderState> renderPassInfo, float widthScale, float heightScale) {
        // A baby at width and height scale 1 renders at 0.75 of both.
        float scale = GuineaPigModel.isBaby(renderPassInfo.renderState()) ? BABY_SCALE : SCALE;
        super.scaleModelForRender(renderPassInfo, widthScale * scale, heightScale * scale);
    }

    @Override
    public void adjustModelBonesForRender(
            RenderPassInfo<LivingEntityRenderState> renderPassInfo, BoneSnapshots snapshots) {
        // The head turns before the kit check, so it turns with or without the car.
        turnHead(renderPassInfo, snapshots);
        if (renderPassInfo.renderState().getOrDefaultGeckolibData(CAR_KIT, false)) {
            return;
        }
        // Without the car kit, the car's bones are hidden.
        for (String bone : renderPassInfo.model().boneLookup().get().keySet()) {
            if (isCarKitBone(bone)) {
                snapshots.ifPresent(bone, snapshot -> snapshot.skipRender(true));
            }
        }
    }

    private static void turnHead(
            RenderPassInfo<LivingEntityRenderState> renderPassInfo, BoneSnapshots snapshots) {
        LivingEntityRenderState state = renderPassInfo.renderState();
        // A resting pig keeps its head as animated.
        if (state.getOrDefaultGeckolibData(RESTING, false)) {
            return;
        }
        // Clamps before converting, so a yaw of 60 becomes 40 degrees, about 0.70 radians.
        float yaw = Mth.clamp(state.getOrDefaultGeckolibData(DataTickets.ENTITY_YAW, 0.0F), -MAX_HEAD_YAW, MAX_HEAD_YAW);
        float pitch = Mth.clamp(state.getOrDefaultGeckolibData(DataTickets.ENTITY_PITCH, 0.0F), -MAX_HEAD_PITCH, MAX_HEAD_PITCH);
        snapshots.ifPresent("head", head -> {
            // Subtracts from the animated rotation, so the look offset adds to the animation
            // instead of replacing it.
            head.setRotX(head.getRotX() - pitch * Mth.DEG_TO_RAD);
            head.setRotY(head.getRotY() - yaw * Mth.DEG_TO_RAD);
        });
    }

    private static boolean isCarKitBone(String bone) {
        // Matches by name: any bone prefixed car_ plus the steering wheel.
        return bone.startsWith("car_") || bone.equals("steering_wheel");
    }
}
