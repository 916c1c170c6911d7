// Stand-in for Minecraft's NbtList (class_2499); the real game is not served here.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * set and remove fall to AbstractList and throw UnsupportedOperationException; Minecraft's NbtList
 * supports both.
 */
public final class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> value = new ArrayList<>();

    public class_2499() {}

    public class_2487 method_68582(int index) {
        return index >= 0 && index < value.size() && value.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override public class_2520 get(int index) { return value.get(index); }
    @Override public int size() { return value.size(); }
    @Override public void add(int index, class_2520 element) { value.add(index, element); }

    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        value.forEach(e -> copy.add(e.method_10707()));
        return copy;
    }
}
