/*
 * Declares and registers the mod's items and its item group under the "humans" namespace. Each
 * static item field is built through register, which makes a key from the name, passes settings
 * carrying that key to the item's factory and stores the result in class_7923.field_41178. All
 * item registration therefore happens when this class initializes. initialize() then registers the
 * group and adds five of the items to it.
 */
package com.lanvivan.humans.item;

import com.lanvivan.humans.registry.ModEntities;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {
    /**
     * The key in the class_7923.field_44687 registry, with id humans:item_group. initialize()
     * registers HUMANS_ITEM_GROUP under this key, and the entry listeners look the group up by the
     * same key.
     */
    public static final class_5321<class_1761> HUMANS_ITEM_GROUP_KEY = class_5321.method_29179(
            class_7923.field_44687.method_46765(),
            class_2960.method_60655("humans", "item_group")
    );

    /**
     * Built here but not registered until initialize(). The icon supplier makes a new stack on
     * each call, and the title text comes from the key item_group.humans.
     */
    public static final class_1761 HUMANS_ITEM_GROUP = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(class_1802.field_8575))
            .method_47321(class_2561.method_43471("item_group.humans"))
            .method_47324();

    /**
     * Each field registers during class initialization, in declaration order. To show up in the
     * group, a new item also needs a listener line in initialize().
     */
    public static final class_1792 HUMAN_CARRY = register("human_carry", HumanCarryItem::new, new class_1792.class_1793());
    public static final class_1792 MARKER = register("marker", MarkerItem::new, new class_1792.class_1793());
    public static final class_1792 SIT = register("sit",SitItem::new, new class_1792.class_1793());
    public static final class_1792 SLEEP = register("sleep",SleepItem::new, new class_1792.class_1793());

    /**
     * A lambda is used here because class_1826 also needs the entity type ModEntities.HUMAN, and
     * register can only supply the keyed settings.
     */
    public static final class_1792 HUMAN = register("human",(settings) -> new class_1826(ModEntities.HUMAN, settings),new class_1792.class_1793());


    public static class_1792 register(String name, Function<class_1792.class_1793, class_1792> itemFactory, class_1792.class_1793 settings) {
        // Create the item key.
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("humans", name));

        // Create the item instance.
        class_1792 item = itemFactory.apply(settings.method_63686(itemKey));


        // Register the item.
        class_2378.method_39197(class_7923.field_41178, itemKey, item);

        // Returns the registered instance, so each static field holds the exact object stored in
        // the registry.
        return item;
    }
    public static void initialize() {
        // Reading HUMANS_ITEM_GROUP here forces class initialization, so every item field above is
        // registered before the group is.
        class_2378.method_39197(class_7923.field_44687, HUMANS_ITEM_GROUP_KEY, HUMANS_ITEM_GROUP);

        // Each line adds one listener, and they are registered in the order HUMAN, MARKER, SIT,
        // SLEEP, HUMAN_CARRY.
        ItemGroupEvents.modifyEntriesEvent(HUMANS_ITEM_GROUP_KEY).register(itemGroup -> itemGroup.method_45421(HUMAN));
        ItemGroupEvents.modifyEntriesEvent(HUMANS_ITEM_GROUP_KEY).register(itemGroup -> itemGroup.method_45421(MARKER));
        ItemGroupEvents.modifyEntriesEvent(HUMANS_ITEM_GROUP_KEY).register(itemGroup -> itemGroup.method_45421(SIT));
        ItemGroupEvents.modifyEntriesEvent(HUMANS_ITEM_GROUP_KEY).register(itemGroup -> itemGroup.method_45421(SLEEP));
        ItemGroupEvents.modifyEntriesEvent(HUMANS_ITEM_GROUP_KEY).register(itemGroup -> itemGroup.method_45421(HUMAN_CARRY));


    }
}
