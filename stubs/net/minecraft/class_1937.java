// Stand-in for Minecraft's World (class_1937): entities in a list and blocks by position (air where none was set); the real game is not served here.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    final List<class_1297> entities;
    final Map<class_2338, class_2680> blocks;
    long time;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
        this.entities = new ArrayList<>();
        this.blocks = new HashMap<>();
    }

    /** A view of another world's entities and blocks, as the singleplayer client world is. */
    protected class_1937(class_1937 shared) {
        this.field_9236 = true;
        // Both worlds share the same collections, so a change shows in both at once; Minecraft's
        // client world keeps its own copy, updated from the server.
        this.entities = shared.entities;
        this.blocks = shared.blocks;
    }

    public boolean method_8608() { return field_9236; }
    public long method_8510() { return time; }

    public class_1297 method_8469(int id) {
        for (class_1297 e : entities) if (e.method_5628() == id) return e;
        return null;
    }

    public class_1297 method_66347(UUID uuid) {
        for (class_1297 e : entities) if (e.method_5667().equals(uuid)) return e;
        return null;
    }

    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (class_1297 e : List.copyOf(entities)) {
            T t = filter.method_31796(e);
            if (t != null && t.method_5829().method_994(box) && predicate.test(t)) list.add(t);
        }
        return list;
    }

    public boolean method_8649(class_1297 entity) { return false; }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        // Any position never set reads as air, with no height limit; Minecraft reads loaded chunks
        // and gives void air outside the build height.
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2338 key = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
        if (method_8320(key) == state) return false;
        if (state.method_26215()) blocks.remove(key); else blocks.put(key, state);
        return true;
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        // The drop flag is ignored and nothing drops; Minecraft drops the block's items when the
        // flag is true.
        if (method_8320(pos).method_26215()) return false;
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    /** Walks from start toward end, voxel by voxel, to the first block that is not air. */
    class_3965 raycastBlocks(class_243 start, class_243 end) {
        // Every non-air block counts as a full cube here; Minecraft's raycast tests each block's
        // shape.
        double dx = end.field_1352 - start.field_1352, dy = end.field_1351 - start.field_1351, dz = end.field_1350 - start.field_1350;
        int x = class_3532.method_15357(start.field_1352), y = class_3532.method_15357(start.field_1351), z = class_3532.method_15357(start.field_1350);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dx), tdy = sy == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dy), tdz = sz == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dz);
        double tx = sx == 0 ? Double.MAX_VALUE : (sx > 0 ? x + 1 - start.field_1352 : start.field_1352 - x) * tdx;
        double ty = sy == 0 ? Double.MAX_VALUE : (sy > 0 ? y + 1 - start.field_1351 : start.field_1351 - y) * tdy;
        double tz = sz == 0 ? Double.MAX_VALUE : (sz > 0 ? z + 1 - start.field_1350 : start.field_1350 - z) * tdz;
        double t = 0.0;
        class_2350 side = null;
        while (true) {
            class_2338 pos = new class_2338(x, y, z);
            if (!method_8320(pos).method_26215()) {
                class_243 hit = new class_243(start.field_1352 + dx * t, start.field_1351 + dy * t, start.field_1350 + dz * t);
                return side == null ? new class_3965(hit, facing(-dx, -dy, -dz), pos, true) : new class_3965(hit, side, pos, false);
            }
            if (tx <= ty && tx <= tz) { t = tx; tx += tdx; x += sx; side = sx > 0 ? class_2350.field_11039 : class_2350.field_11034; }
            else if (ty <= tz) { t = ty; ty += tdy; y += sy; side = sy > 0 ? class_2350.field_11033 : class_2350.field_11036; }
            else { t = tz; tz += tdz; z += sz; side = sz > 0 ? class_2350.field_11043 : class_2350.field_11035; }
            if (t > 1.0) break;
        }
        return new class_3965(end, facing(dx, dy, dz), class_2338.floored(end.field_1352, end.field_1351, end.field_1350), false);
    }

    private static class_2350 facing(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ax >= ay && ax >= az) return x < 0 ? class_2350.field_11039 : class_2350.field_11034;
        if (ay >= az) return y < 0 ? class_2350.field_11033 : class_2350.field_11036;
        return z < 0 ? class_2350.field_11043 : class_2350.field_11035;
    }
}
