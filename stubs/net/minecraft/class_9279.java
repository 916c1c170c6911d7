// Stand-in for Minecraft's NbtComponent (class_9279), the custom data of a stack; the real game is not served here.
package net.minecraft;

public final class class_9279 {
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.method_10707()); }

    public class_2487 method_57463() { return nbt.method_10707(); }
}
