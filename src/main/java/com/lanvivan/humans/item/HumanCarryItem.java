/*
 * Turns a carried item back into a human. When the item is used, it reads the compound saved under
 * the "HumanData" key of the stack's stored NBT component and builds a fresh HumanEntity from it.
 * It then places that entity at the point hit by the user's look trace with a reach of 50.0,
 * spawns it and takes one item off the stack. The class also implements GeoAnimatable, but it
 * registers no animation controllers and always reports a tick of 0.
 */
package com.lanvivan.humans.item;

import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.registry.ModEntities;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HumanCarryItem extends class_1792 implements GeoAnimatable {
    /**
     * Holds one cache per item instance, created from this object and handed to GeckoLib through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    public HumanCarryItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The spawn path runs only when world.field_9236 is false. In any other case, and also
        // when the stack has no component or no "HumanData" compound, the method falls through to
        // the field_5811 result at the end.
        if (!world.field_9236) {
            class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
            if (nbtComponent != null) {
                class_2487 humanData = nbtComponent.method_57463();
                if (humanData != null && humanData.method_10545("HumanData")) {
                    class_2487 entityData = humanData.method_68568("HumanData");
                    
                    // Extract the original entity
                    HumanEntity human = new HumanEntity(ModEntities.HUMAN, world);
                    // The saved compound overwrites the new entity's state, so the human keeps
                    // what the stack stored. The position set below comes after this call and
                    // replaces any saved position.
                    human.method_5651(entityData);
                    
                    // Position the entity where the player is looking
                    class_239 hitResult = user.method_5745(50.0, 0.0F, false);
                    class_243 spawnPos = hitResult.method_17784();
                    human.method_5808(
                        spawnPos.field_1352, 
                        spawnPos.field_1351, 
                        spawnPos.field_1350, 
                        user.method_36454(), 
                        0.0F
                    );
                    
                    // Spawn the entity
                    world.method_8649(human);
                    
                    // Remove the item from inventory
                    stack.method_7934(1);
                    
                    // Only this branch returns field_5812, and it does so after one item has been
                    // consumed from the stack.
                    return class_1269.field_5812;
                }
            }
        }
        return class_1269.field_5811;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animations needed
    }

    @Override
    public double getTick(Object object) {
        // GeckoLib gets the constant 0 whatever object is passed in.
        return 0;
    }
}
