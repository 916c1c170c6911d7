/*
 * Pairs an animation layer name with an animation name; toString gives only the animation name, so
 * text built from it omits the layer.
 */
package com.lanvivan.humans.client.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.jetbrains.annotations.NotNull;

@Environment(EnvType.CLIENT)
public record ButtonAction(String layer, String animation) {
    @Override
    public @NotNull String toString() {
        return animation;
    }
}
