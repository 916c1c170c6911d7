package com.lanvivan.mixin.client;

import com.lanvivan.humans.components.AnimationPathComponent;
import com.lanvivan.humans.components.ModComponents;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks the end of each class_3218 tick and asks every connected player's animation-path component
 * to drop entities that are no longer valid in this world.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_3218.class)
public abstract class ServerWorldMixin {
    @Inject(method = "tick", at = @At("TAIL"))
    private void cleanInvalidEntities(CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this;
        // The players come from the server-wide list rather than only this world's players. Each
        // world's tick therefore visits every player, passing itself as the world to check.
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            AnimationPathComponent animationPathComponent = ModComponents.ANIMATION_PATH.get(player);
            // A player without the component gets null here and is skipped.
            if (animationPathComponent != null) {
                animationPathComponent.cleanInvalidEntities(world);
            }
        }
    }
}
