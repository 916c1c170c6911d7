/*
 * Stores animation paths in a two-level map: the human's UUID, then the marker's UUID, leads to an
 * AnimationPathData with a start time and an ordered list of timed animation events. The mutators
 * create both map levels on demand. clearAnimationPath removes an entry and prunes the human's map
 * once it is empty. writeToNbt and readFromNbt mirror one layout: an "animation_paths" compound
 * keyed by the human UUID string, then by the marker UUID string, each holding "start_time" and an
 * "animation_events" list.
 */
package com.lanvivan.humans.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public class AnimationPathComponent implements Component, AutoSyncedComponent {
    /**
     * Outer key is the human UUID, inner key the marker UUID; an inner map can be left empty by
     * clearAnimationEvents, but clearAnimationPath prunes empty inner maps.
     */
    private final Map<UUID, Map<UUID, AnimationPathData>> animationPathMap = new HashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by callers change this component directly.
     */
    public Map<UUID, Map<UUID, AnimationPathData>> getAnimationPathMap() {
        return animationPathMap;
    }

    /**
     * An entry that exists but has start time 0 and no events counts as no data. For example, an
     * entry created only by clearAnimationEvents makes this return false.
     */
    public boolean hasData(UUID humanUuid, UUID markerUuid) {
        var humanEntry = animationPathMap.get(humanUuid);
        if (humanEntry == null) {
            return false;
        }
        var data = humanEntry.get(markerUuid);
        return data != null && (data.getStartTime() != 0 || !data.getAnimationEvents().isEmpty());
    }

    /**
     * Removing the last marker of a human also drops that human's map, so a later hasData or read
     * for that human finds no entry.
     */
    public void clearAnimationPath(UUID humanUuid, UUID markerUuid) {
        var humanEntry = animationPathMap.get(humanUuid);
        if (humanEntry != null) {
            humanEntry.remove(markerUuid);
            if (humanEntry.isEmpty()) {
                animationPathMap.remove(humanUuid);
            }
        }
    }

    public void setStartTime(UUID humanUuid, UUID markerUuid, int startTime) {
        var humanEntry = animationPathMap.computeIfAbsent(humanUuid, k -> new HashMap<>());
        var data = humanEntry.computeIfAbsent(markerUuid, k -> new AnimationPathData());
        // Overwrites any earlier start time and keeps the existing events.
        data.startTime = startTime;
    }

    public void addAnimationEvent(UUID humanUuid, UUID markerUuid, AnimationEvent event) {
        var humanEntry = animationPathMap.computeIfAbsent(humanUuid, k -> new HashMap<>());
        var data = humanEntry.computeIfAbsent(markerUuid, k -> new AnimationPathData());
        // Events are appended in call order, with no check for duplicates or overlapping times.
        data.animationEvents.add(event);
    }

    /**
     * Creates an empty entry if none exists; hasData reports such an entry as false, but
     * writeToNbt still writes it.
     */
    public void clearAnimationEvents(UUID humanUuid, UUID markerUuid) {
        var humanEntry = animationPathMap.computeIfAbsent(humanUuid, k -> new HashMap<>());
        var data = humanEntry.computeIfAbsent(markerUuid, k -> new AnimationPathData());
        data.animationEvents.clear();
    }

    @Override
    public void readFromNbt(class_2487 nbtCompound, class_7225.class_7874 wrapperLookup) {
        // Clearing first means entries missing from the incoming data do not survive the read.
        animationPathMap.clear();
        var animationsData = nbtCompound.method_68568("animation_paths");

        // A key that is not a valid UUID string is skipped rather than failing the whole read; the
        // same applies to marker keys below.
        for (String humanKey : animationsData.method_10541()) {
            UUID humanUuid;
            try {
                humanUuid = UUID.fromString(humanKey);
            } catch (IllegalArgumentException e) {
                continue;
            }

            var humanData = animationsData.method_68568(humanKey);
            Map<UUID, AnimationPathData> markerMap = new HashMap<>();

            for (String markerKey : humanData.method_10541()) {
                UUID markerUuid;
                try {
                    markerUuid = UUID.fromString(markerKey);
                } catch (IllegalArgumentException e) {
                    continue;
                }

                var dataCompound = humanData.method_68568(markerKey);
                AnimationPathData pathData = new AnimationPathData();
                // A missing start_time reads as 0.
                pathData.startTime = dataCompound.method_10550("start_time").orElse(0);

                var eventsList = dataCompound.method_68569("animation_events");
                for (int i = 0; i < eventsList.size(); i++) {
                    var eventData = eventsList.method_68582(i);
                    // Missing event fields default to layer "head", animation "idle" and times 0.
                    String layer = eventData.method_10558("animation_layer").orElse("head");
                    String animationId = eventData.method_10558("animation_id").orElse("idle");
                    int startTime = eventData.method_10550("start_time").orElse(0);
                    int stopTime = eventData.method_10550("stop_time").orElse(0);
                    pathData.animationEvents.add(new AnimationEvent(layer, animationId, startTime, stopTime));
                }

                markerMap.put(markerUuid, pathData);
            }

            // The human's entry is stored even if none of its marker keys were valid, leaving an
            // empty inner map.
            animationPathMap.put(humanUuid, markerMap);
        }
    }

    @Override
    public void writeToNbt(class_2487 nbtCompound, class_7225.class_7874 wrapperLookup) {
        var animationsData = new class_2487();
        for (var humanEntry : animationPathMap.entrySet()) {
            UUID humanUuid = humanEntry.getKey();
            var humanData = new class_2487();

            for (var markerEntry : humanEntry.getValue().entrySet()) {
                var dataCompound = new class_2487();
                // The start time is written even when it is 0, so a round trip through NBT keeps
                // every entry, including empty ones.
                dataCompound.method_10569("start_time", markerEntry.getValue().startTime);

                var eventsList = new class_2499();
                for (AnimationEvent event : markerEntry.getValue().animationEvents) {
                    var eventData = new class_2487();
                    eventData.method_10582("animation_layer", event.animationLayer);
                    eventData.method_10582("animation_id", event.animationId);
                    eventData.method_10569("start_time", event.startTime);
                    eventData.method_10569("stop_time", event.stopTime);
                    eventsList.add(eventData);
                }
                dataCompound.method_10566("animation_events", eventsList);

                // Keys are written as UUID strings so that readFromNbt can parse them back with
                // UUID.fromString.
                humanData.method_10566(markerEntry.getKey().toString(), dataCompound);
            }
            animationsData.method_10566(humanUuid.toString(), humanData);
        }
        nbtCompound.method_10566("animation_paths", animationsData);
    }

    /**
     * Drops every marker path for the human at once, unlike clearAnimationPath, which removes a
     * single marker.
     */
    public void clearAnimationData(UUID humanUuid) {
        animationPathMap.remove(humanUuid);
    }

    public void cleanInvalidEntities(class_1937 world) {
        // Removes each human entry whose UUID gets null from world.method_66347, together with all
        // of its marker paths.
        animationPathMap.entrySet().removeIf(entry -> {
            UUID humanUuid = entry.getKey();
            return world.method_66347(humanUuid) == null;
        });
    }

    /**
     * The outer class writes startTime and animationEvents directly; from outside, they are read
     * only through the getters.
     */
    public static class AnimationPathData {
        private final List<AnimationEvent> animationEvents = new ArrayList<>();
        private int startTime;

        public int getStartTime() {
            return startTime;
        }

        public List<AnimationEvent> getAnimationEvents() {
            // Returns a copy, so editing the returned list does not change the stored events.
            return new ArrayList<>(animationEvents);
        }
    }

    public record AnimationEvent(String animationLayer, String animationId, int startTime, int stopTime) {
        /**
         * Encodes the fields in declaration order (layer, id, start, stop), using field_48554 for
         * the two strings and field_48550 for the two ints, and decodes through the canonical
         * constructor.
         */
        public static final class_9139<class_9129, AnimationEvent> CODEC = class_9139.method_56905(
                class_9135.field_48554,
                AnimationEvent::animationLayer,
                class_9135.field_48554,
                AnimationEvent::animationId,
                class_9135.field_48550,
                AnimationEvent::startTime,
                class_9135.field_48550,
                AnimationEvent::stopTime,
                AnimationEvent::new
        );
    }
}
