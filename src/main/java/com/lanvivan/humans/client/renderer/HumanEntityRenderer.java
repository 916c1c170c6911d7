/*
 * Draws human entities through GeckoLib using HumanEntityModel. For each entity it copies the
 * custom model id, texture id and scale into the render state. The model uses the two ids to pick
 * its files, and applyRotations applies the scale after the parent's rotations.
 */
package com.lanvivan.humans.client.renderer;

import com.lanvivan.humans.client.model.HumanEntityModel;
import com.lanvivan.humans.entity.HumanEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class HumanEntityRenderer<R extends class_10042 & GeoRenderState> extends GeoEntityRenderer<HumanEntity, R> {
    public HumanEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new HumanEntityModel());
        this.field_4673 = 0.5f;
    }

    @Override
    public void addRenderData(HumanEntity animatable, Void relatedObject, R renderState) {
        // These three values have to be in the render state before the model asks for its model
        // and texture resources, or the model falls back to its defaults.
        renderState.addGeckolibData(HumanDataTickets.CUSTOM_MODEL, animatable.getCustomModelId());
        renderState.addGeckolibData(HumanDataTickets.CUSTOM_TEXTURE, animatable.getCustomTextureId());
        renderState.addGeckolibData(HumanDataTickets.CUSTOM_SCALE, animatable.getCustomScale());
    }

    @Override
    protected void applyRotations(R renderState, class_4587 poseStack, float nativeScale) {
        super.applyRotations(renderState, poseStack, nativeScale);
        Float scale = renderState.getGeckolibData(HumanDataTickets.CUSTOM_SCALE);
        // A missing scale becomes 1.0. The same factor is passed for all three axes, so the scale
        // is uniform.
        if (scale == null) scale = 1.0f;
        poseStack.method_22905(scale, scale, scale);
    }
}
