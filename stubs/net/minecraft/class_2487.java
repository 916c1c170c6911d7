// Stand-in for Minecraft's NbtCompound (class_2487) with the 1.21.5 Optional getters; the real game is not served here.
package net.minecraft;

import java.util.*;

public final class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new HashMap<>();

    public class_2487() {}

    public Set<String> method_10541() { return entries.keySet(); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public class_2520 method_10580(String key) { return entries.get(key); }
    /**
     * A null element is stored in this stub, unlike the game's NbtCompound, which throws
     * IllegalArgumentException for it.
     */
    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }

    public void method_10569(String key, int value) { entries.put(key, new class_2497(value)); }
    public void method_10548(String key, float value) { entries.put(key, new class_2494(value)); }
    public void method_10556(String key, boolean value) { entries.put(key, class_2481.method_23234(value)); }
    public void method_10582(String key, String value) { entries.put(key, new class_2519(value)); }
    public void method_10539(String key, int[] value) { entries.put(key, new class_2495(value)); }

    private Optional<class_2514> number(String key) {
        return entries.get(key) instanceof class_2514 n ? Optional.of(n) : Optional.empty();
    }

    public Optional<Integer> method_10550(String key) { return number(key).map(class_2514::method_10701); }
    public Optional<Float> method_10583(String key) { return number(key).map(class_2514::method_10700); }
    public Optional<Boolean> method_10577(String key) { return number(key).map(n -> n.method_10698() != 0); }

    public Optional<String> method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? Optional.of(s.value()) : Optional.empty();
    }

    public Optional<int[]> method_10561(String key) {
        return entries.get(key) instanceof class_2495 a ? Optional.of(a.method_10588()) : Optional.empty();
    }

    public Optional<class_2487> method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? Optional.of(c) : Optional.empty();
    }

    public Optional<class_2499> method_10554(String key) {
        return entries.get(key) instanceof class_2499 l ? Optional.of(l) : Optional.empty();
    }

    public class_2487 method_68568(String key) { return method_10562(key).orElseGet(class_2487::new); }
    public class_2499 method_68569(String key) { return method_10554(key).orElseGet(class_2499::new); }

    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
}
