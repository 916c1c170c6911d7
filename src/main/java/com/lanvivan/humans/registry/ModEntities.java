/*
 * Creates and registers four entity types in static field initializers, each built with the same
 * builder steps, then attaches each type's default attributes in registerModEntities. Calling
 * registerModEntities initializes the class first, so all four types are registered before any
 * attributes are attached. Each type's identifier appears twice, once as the registry name and
 * once inside the key passed to build, and the two must stay equal.
 */
package com.lanvivan.humans.registry;

import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.MarkerEntity;
import com.lanvivan.humans.entity.SitEntity;
import com.lanvivan.humans.entity.SleepEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class ModEntities {


    /**
     * Built with class_1311.field_6294 and dimensions from 0.6f and 1.8f. SIT, SLEEP and MARKER
     * below use the same arguments and differ only in constructor and identifier.
     */
    public static final class_1299<HumanEntity> HUMAN = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("humans", "human"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, HumanEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.8f))
            .build(class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655("humans", "human")))
    );

    public static class_1299<SitEntity> SIT = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("humans", "sit"),
            FabricEntityTypeBuilder
                    .create(class_1311.field_6294, SitEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.8f))
                    .build(class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655("humans", "sit"))));
                    public static class_1299<SleepEntity> SLEEP = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("humans", "sleep"),
            FabricEntityTypeBuilder
                    .create(class_1311.field_6294, SleepEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.8f))
                    .build(class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655("humans", "sleep"))));

    public static class_1299<MarkerEntity> MARKER = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("humans", "marker"),
    FabricEntityTypeBuilder
            .create(class_1311.field_6294, MarkerEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.8f))
            .build(class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655("humans", "marker"))));


    /**
     * Each entity class supplies its own attribute builder. A type added above needs a matching
     * line here, and the order of these lines doesn't matter because all four fields are set
     * before this method runs.
     */
    public static void registerModEntities()
    {
        FabricDefaultAttributeRegistry.register(HUMAN, HumanEntity.createHumanAttributes());
        FabricDefaultAttributeRegistry.register(SIT, SitEntity.createSitAttributes());
        FabricDefaultAttributeRegistry.register(SLEEP, SleepEntity.createSleepAttributes());
        FabricDefaultAttributeRegistry.register(MARKER, MarkerEntity.createMarkerAttributes());
    }
}
