/*
 * Defines a numbered point marker entity that carries one tracked integer id, shows it as a name
 * of the form "point: <id>" and saves it under "custom_id". The constructor seeds the id from
 * method_5628, and the class registers no animation controllers, returns false from method_5810
 * and leaves method_6087 empty.
 */
package com.lanvivan.humans.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MarkerEntity extends class_1314 implements GeoEntity {
    private static final class_2940<Integer> CUSTOM_ID = class_2945.method_12791(MarkerEntity.class,
            class_2943.field_13327);


    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MarkerEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        // Seeding the id here sets the name before any load; method_5749 later replaces it with
        // the saved id.
        this.setCustomId(this.method_5628());
        this.method_5875(true);
        this.field_5960 = true;
    }

    /**
     * Sets five attribute values, four of them zero, where HumanEntity sets four.
     */
    public static class_5132.class_5133 createMarkerAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 1.0D)
                .method_26868(class_5134.field_23719, 0.0D)
                .method_26868(class_5134.field_23721, 0.0D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23726, 0.0D);
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    // Oyunda görünen İD metotlarımız.
    public int getCustomId() {
        return this.field_6011.method_12789(CUSTOM_ID);
    }

    public void setCustomId(int id) {
        this.field_6011.method_12778(CUSTOM_ID, id);
        // Setting the id also sets the name and calls method_5880(true), so these always change
        // together; an id of 3 reads "point: 3".
        super.method_5665(class_2561.method_43470("point: " + id));
        this.method_5880(true);

    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar orderedControllerRegistrar) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("custom_id", this.getCustomId());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing "custom_id" loads as 0, which gives the name "point: 0".
        this.setCustomId(nbt.method_10550("custom_id").orElse(0));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(CUSTOM_ID, 0);
    }

    @Override
    protected void method_6087(class_1297 entity) {
        // Hiçbir şey yapma! Boş bırak.
        // Bu varlık başka varlıkları itmez.
    }

}
