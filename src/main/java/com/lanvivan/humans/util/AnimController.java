package com.lanvivan.humans.util;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each layer resolves to one animation from up to three sources. A layer and its source map are
 * created the first time an animation is set for them.
 */
public class AnimController {
    public enum Source {
        DEFAULT, INPUT, TIMER
    }

    private final Map<String, Map<Source, String>> layerSources = new HashMap<>();

    // Set an animation for a layer from a given source
    public void setAnimation(String layer, String animationId, Source source) {
        layerSources.computeIfAbsent(layer, l -> new EnumMap<>(Source.class)).put(source, animationId);
    }

    // Clear an animation for a layer from a given source
    public void clearAnimation(String layer, Source source) {
        Map<Source, String> sources = layerSources.get(layer);
        if (sources != null) {
            sources.remove(source);
        }
    }

    // Get the current animation for a layer based on source priority
    public String getAnimation(String layer) {
        Map<Source, String> sources = layerSources.get(layer);
        if (sources == null) {
            return "none";
        }

        // Priority order: TIMER (highest), INPUT, DEFAULT (lowest)
        for (Source source : List.of(Source.TIMER, Source.INPUT, Source.DEFAULT)) {
            String anim = sources.get(source);
            // A stored "none" counts the same as a missing entry, so a lower-priority source still
            // shows through. A layer that was never set also gives "none".
            if (anim != null && !anim.equals("none")) {
                return anim;
            }
        }
        return "none";
    }
}
