package com.lanvivan.humans.item;

import net.minecraft.class_1792;

/**
 * Plain item; ModEventHandler's UseBlockCallback places the sit spot when it is used on a block.
 */
public class SitItem extends class_1792 {
    /**
     * Settings pass through unchanged; this class adds no behaviour.
     */
    public SitItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
