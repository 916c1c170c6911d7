/*
 * Gives marker entities one fixed model and texture under "humans", with no animation file.
 */
package com.lanvivan.humans.client.model;

import com.lanvivan.humans.entity.MarkerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class MarkerEntityModel extends GeoModel<MarkerEntity> {
    @Override
    public class_2960 getModelResource(GeoRenderState geoRenderState) {
        return class_2960.method_60655("humans", "marker");
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState geoRenderState) {
        return class_2960.method_60655("humans", "textures/entity/marker.png");
    }

    @Override
    public class_2960 getAnimationResource(MarkerEntity animatable) {
        // Returns null rather than an animation file, so markers carry no animation resource here.
        return null;
    }
}
