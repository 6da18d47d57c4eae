/*
 * GeckoLib model for the guinea pig that picks geometry by age and texture by coat variant,
 * reading both from the render state rather than the entity. The renderer stores the variant under
 * VARIANT for each render. Babies get a separate geometry file, while adults use the default
 * resources that the parent class derives from the constructor's id.
 */
package io.github.cyveno.wheekywheels.client.entity;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.base.GeoRenderState;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class GuineaPigModel extends DefaultedEntityGeoModel<GuineaPigEntity> {
    // Separate geometry used for babies.
    private static final Identifier BABY_MODEL = WheekyWheels.id("entity/baby_guinea_pig");

    // Carries the entity's variant into the render state for texture lookup.
    static final DataTicket<GuineaPigEntity.Variant> VARIANT = DataTicket.create("wheekywheels_variant", GuineaPigEntity.Variant.class);

    public GuineaPigModel() {
        // The defaulted parent derives the adult geometry and other resource paths from this id.
        super(WheekyWheels.id("guinea_pig"));
    }

    static boolean isBaby(GeoRenderState renderState) {
        // The pattern match guards the cast, and any non-living render state counts as adult.
        return renderState instanceof LivingEntityRenderState living && living.isBaby;
    }

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        return isBaby(renderState) ? BABY_MODEL : super.getModelResource(renderState);
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        // Falls back to CREAM when no variant was stored. The serialized name becomes the file
        // name, so a variant serialized as "x" loads textures/entity/guinea_pig/x.png.
        GuineaPigEntity.Variant variant = renderState.getOrDefaultGeckolibData(VARIANT, GuineaPigEntity.Variant.CREAM);
        return WheekyWheels.id("textures/entity/guinea_pig/" + variant.getSerializedName() + ".png");
    }
}
