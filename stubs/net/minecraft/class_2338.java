// Stand-in for Minecraft's BlockPos (class_2338), packed into a long as vanilla does; the real game is not served here.
package net.minecraft;

public class class_2338 extends class_2382 {
    private static final int BITS_X = 26, BITS_Z = 26, BITS_Y = 12;
    private static final long MASK_X = (1L << BITS_X) - 1, MASK_Y = (1L << BITS_Y) - 1, MASK_Z = (1L << BITS_Z) - 1;
    private static final int SHIFT_Z = BITS_Y, SHIFT_X = BITS_Y + BITS_Z;

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static long method_10064(int x, int y, int z) {
        return ((x & MASK_X) << SHIFT_X) | (y & MASK_Y) | ((z & MASK_Z) << SHIFT_Z);
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> SHIFT_X), (int) (packed << (64 - BITS_Y) >> (64 - BITS_Y)), (int) (packed << (64 - SHIFT_X) >> (64 - BITS_Z)));
    }

    static class_2338 floored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public long method_10063() { return method_10064(method_10263(), method_10264(), method_10260()); }
    public class_2338 method_10084() { return method_10093(class_2350.field_11036); }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(method_10263() + direction.method_10148(), method_10264() + direction.method_10164(), method_10260() + direction.method_10165());
    }

}
