/*
 * Maps entity UUIDs to integer values and stores them in NBT as a "time_go" compound, using each
 * UUID's string form as the key and the int as the value.
 */
package com.lanvivan.humans.components;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public class TimeGoComponent implements Component, AutoSyncedComponent {
    private final Map<UUID, Integer> timeGoMap = new HashMap<>();

    /**
     * Returns the live map, so callers can change entries without going through setTime or
     * removeTime.
     */
    public Map<UUID, Integer> getTimeMap() {
        return this.timeGoMap;
    }

    public void setTime(UUID entityId, int value) {
        // Replaces any earlier value for the same UUID.
        this.timeGoMap.put(entityId, value);
    }

    public void removeTime(UUID entityId) {
        this.timeGoMap.remove(entityId);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        // Clearing first means UUIDs missing from the incoming compound are dropped.
        this.timeGoMap.clear();
        var timeData = tag.method_68568("time_go");
        for (String key : timeData.method_10541()) {
            // A key that is not a valid UUID makes UUID.fromString throw IllegalArgumentException,
            // which ends the read. AnimationPathComponent skips such keys instead.
            UUID uuid = UUID.fromString(key);
            // A key whose value cannot be read as an int is stored as 0.
            this.timeGoMap.put(uuid, timeData.method_10550(key).orElse(0));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        var timeData = new class_2487();
        for (var entry : this.getTimeMap().entrySet()) {
            timeData.method_10569(entry.getKey().toString(), entry.getValue());
        }
        tag.method_10566("time_go", timeData);
    }
}
