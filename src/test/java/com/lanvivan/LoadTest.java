/*
 * Checks, in one launched game, that the mod's registrations all exist with the exact counts
 * expected: entity types with attributes and renderers, items and their order in the mod's item
 * group, network payloads, key bindings and renderer factories.
 */
package com.lanvivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvivan.humans.item.ModItems;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_5135;
import net.minecraft.class_5619;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The mod loads as the launcher loads it from fabric.mod.json. */
class LoadTest extends GameTestBase {

    @Test
    void modRegistersItsTypesItemsPayloadsKeysAndRenderers() {
        // Each of these four entity types must be registered, have a default attribute set and
        // have a renderer factory.
        for (String id : List.of("human", "sit", "sleep", "marker")) {
            class_1299<?> type = class_7923.field_41177.method_63535(class_2960.method_60655("humans", id));
            assertNotNull(type, id);
            assertNotNull(class_5135.DEFAULT_ATTRIBUTE_REGISTRY.get(type), id);
            assertTrue(class_5619.factories().containsKey(type), id);
        }
        // All five item ids must be in the item registry.
        for (String id : List.of("human", "marker", "sit", "sleep", "human_carry")) {
            assertNotNull(class_7923.field_41178.method_63535(class_2960.method_60655("humans", id)), id);
        }
        // The item group's entries are turned into item paths, so the assertion below checks both
        // which items appear and their order.
        List<String> entries = ModItems.HUMANS_ITEM_GROUP.method_47313().stream()
                .map(class_1799::method_7909).map(item -> class_7923.field_41178.method_10221(item).method_12832())
                .collect(Collectors.toList());
        assertEquals(List.of("human", "marker", "sit", "sleep", "human_carry"), entries);
        // Counts are exact: 15 client-to-server payload ids, and point_path as the only
        // server-to-client id.
        assertEquals(15, PayloadTypeRegistry.playC2S().ids().size());
        assertEquals(List.of(class_2960.method_60655("humans", "point_path")), List.copyOf(PayloadTypeRegistry.playS2C().ids()));
        // Exactly 12 bindings use the mod's category, and the renderer factory map holds only the
        // four types checked above.
        assertEquals(12, class_304.all().stream().filter(k -> k.method_1423().equals("category.humans.controls")).count());
        assertEquals(4, class_5619.factories().size());
    }
}
