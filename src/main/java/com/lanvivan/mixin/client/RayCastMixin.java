/*
 * Replaces the first double local stored in class_757.updateCrosshairTarget with a fixed 50.0.
 */
package com.lanvivan.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class RayCastMixin {
    @ModifyVariable(
            method = "updateCrosshairTarget",
            at = @At("STORE"),
            ordinal = 0
    )
    private double modifyReachDistance(double originalReach) {
        // The incoming value is ignored, so crosshair targeting always uses 50.0 whatever reach
        // the game computed.
        return 50.0;
    }
}
