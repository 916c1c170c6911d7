// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots, the selected one held in the main hand; the real game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public int field_7545;

    public class_1661(class_1657 player) {}

    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        // Empty slots only; the game merges into matching stacks.
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
                return true;
            }
        }
        return false;
    }

    public class_1799 method_5438(int slot) { return field_7547.get(slot); }
    public void method_5447(int slot, class_1799 stack) { field_7547.set(slot, stack); }
}
