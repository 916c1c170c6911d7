/*
 * Draws marker entities through GeckoLib with MarkerEntityModel and sets field_4673 to 0.5, the
 * same as the human renderer. It adds no per-entity render data.
 */
package com.lanvivan.humans.client.renderer;

import com.lanvivan.humans.client.model.MarkerEntityModel;
import com.lanvivan.humans.entity.MarkerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class MarkerEntityRenderer<R extends class_10042 & GeoRenderState> extends GeoEntityRenderer<MarkerEntity, R> {
    public MarkerEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new MarkerEntityModel());
        this.field_4673 = 0.5f;
    }
}
