// Stand-in for Minecraft's NbtIntArray (class_2495); the real game is not served here.
package net.minecraft;

import java.util.Arrays;

public final class class_2495 implements class_2520 {
    private final int[] value;

    /**
     * This stub copies the array in and out, unlike the game, which shares it.
     */
    public class_2495(int[] value) { this.value = value.clone(); }

    public int[] method_10588() { return value.clone(); }
    public class_2495 method_10707() { return new class_2495(value); }

    @Override public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(a.value, value); }
    @Override public int hashCode() { return Arrays.hashCode(value); }
}
