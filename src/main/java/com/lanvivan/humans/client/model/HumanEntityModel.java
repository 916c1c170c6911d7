/*
 * Chooses the geo model, texture and animation files for a human entity from per-entity values
 * stored in the render state under HumanDataTickets keys, which HumanEntityRenderer fills in.
 * Missing or empty ids fall back to fixed defaults. A texture from CustomTextureLoader takes
 * priority over a bundled one.
 */
package com.lanvivan.humans.client.model;

import com.lanvivan.humans.client.CustomTextureLoader;
import com.lanvivan.humans.client.renderer.HumanDataTickets;
import com.lanvivan.humans.entity.HumanEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class HumanEntityModel extends GeoModel<HumanEntity> {
    @Override
    public class_2960 getModelResource(GeoRenderState geoRenderState) {
        String id = geoRenderState.getGeckolibData(HumanDataTickets.CUSTOM_MODEL);
        // Null and empty model ids both fall back to "default", like the texture lookup below.
        if (id != null && !id.isEmpty()) return class_2960.method_60655("humans", id);
        return class_2960.method_60655("humans", "default");
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState geoRenderState) {
        String id = geoRenderState.getGeckolibData(HumanDataTickets.CUSTOM_TEXTURE);
        // Example: a null or empty texture id becomes "human"; if CustomTextureLoader has nothing
        // for it, the result pairs "humans" with "textures/entity/human.png".
        if (id == null || id.isEmpty()) id = "human";
        class_2960 custom = CustomTextureLoader.getTexture(id);
        return custom != null ? custom : class_2960.method_60655("humans", "textures/entity/" + id + ".png");
    }

    @Override
    public class_2960 getAnimationResource(HumanEntity animatable) {
        // Every human gets the same animation file, whatever model id it carries.
        return class_2960.method_60655("humans", "man_animations.animation.json");
    }
}
