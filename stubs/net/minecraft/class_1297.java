// Stand-in for Minecraft's Entity (class_1297); the real game is not served here.
package net.minecraft;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private class_1937 world;
    private int id = CURRENT_ID.incrementAndGet();
    protected UUID field_6021 = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean noGravity, sneaking, customNameVisible;
    private class_2561 customName;
    private class_5529 removalReason;
    public boolean field_5960;
    public int field_6012;
    protected final class_2945 field_6011;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        this.method_5693(builder);
        this.field_6011 = builder.method_56911();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);
    protected abstract void method_5749(class_2487 nbt);
    protected abstract void method_5652(class_2487 nbt);
    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; }
    public UUID method_5667() { return field_6021; }
    public void method_5826(UUID uuid) { this.field_6021 = uuid; }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(method_23317(), method_23318(), method_23321()); }
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public class_2338 method_24515() { return class_2338.floored(method_23317(), method_23318(), method_23321()); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }
    /** On the ground when the block just below its feet is not air (no collisions here). */
    public boolean method_24828() { return !world.method_8320(class_2338.floored(method_23317(), method_23318() - 0.01, method_23321())).method_26215(); }
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5810() { return false; }

    public void method_5665(class_2561 name) { this.customName = name; }
    public class_2561 method_5797() { return customName; }
    public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); }
    public void method_5880(boolean visible) { this.customNameVisible = visible; }
    public boolean method_5807() { return customNameVisible; }

    public float method_5751() { return type.method_18386().eyeHeight(); }
    public double method_23320() { return method_23318() + method_5751(); }
    public class_243 method_33571() { return new class_243(method_23317(), method_23320(), method_23321()); }

    public class_238 method_5829() {
        class_4048 d = type.method_18386();
        return new class_238(method_23317() - d.width() / 2, method_23318(), method_23321() - d.width() / 2,
                method_23317() + d.width() / 2, method_23318() + d.height(), method_23321() + d.width() / 2);
    }

    /**
     * tickDelta is ignored and the current pitch and yaw are used; the game interpolates them
     * between ticks.
     */
    public class_243 method_5828(float tickDelta) {
        float f = method_36455() * (float) (Math.PI / 180.0), g = -method_36454() * (float) (Math.PI / 180.0);
        float h = class_3532.method_15362(g), i = class_3532.method_15374(g), j = class_3532.method_15362(f), k = class_3532.method_15374(f);
        return new class_243(i * j, -k, h * j);
    }

    /**
     * includeFluids is ignored and only blocks are hit; the game lets fluids count when it is
     * true.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_33571();
        return method_37908().raycastBlocks(start, start.method_1019(method_5828(tickDelta).method_1021(maxDistance)));
    }

    /**
     * Does nothing here; the game's entity tick handles fire, air, portals and other per-tick
     * state.
     */
    public void method_5773() {}

    /**
     * The movement is added straight to the position, whatever the type, with none of the
     * collision checks the game performs.
     */
    public void method_5784(class_1313 type, class_243 movement) { method_5814(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350); }

    /**
     * Fails for any other world; the game's teleport can also move an entity to another world.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
        if (world != this.world) return false;
        method_5808(x, y, z, yaw, pitch);
        return true;
    }

    public boolean method_31481() { return removalReason != null; }
    public void method_31472() { method_5650(class_5529.field_26999); }
    public void method_5768(class_3218 world) { method_5650(class_5529.field_26998); }

    public void method_5650(class_5529 reason) {
        if (removalReason == null) removalReason = reason;
        world.entities.remove(this);
    }

    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10539("UUID", new int[] {(int) (field_6021.getMostSignificantBits() >> 32), (int) field_6021.getMostSignificantBits(),
                (int) (field_6021.getLeastSignificantBits() >> 32), (int) field_6021.getLeastSignificantBits()});
        // Unlike the game, velocity, fall distance, fire, air and similar fields are not written.
        class_2499 pos = new class_2499();
        pos.add(new class_2489(x));
        pos.add(new class_2489(y));
        pos.add(new class_2489(z));
        nbt.method_10566("Pos", pos);
        class_2499 rotation = new class_2499();
        rotation.add(new class_2494(yaw));
        rotation.add(new class_2494(pitch));
        nbt.method_10566("Rotation", rotation);
        // The name is saved as plain text, so styling is lost; the game saves the full text
        // component.
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        if (customNameVisible) nbt.method_10556("CustomNameVisible", true);
        if (noGravity) nbt.method_10556("NoGravity", true);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        nbt.method_10561("UUID").filter(a -> a.length == 4).ifPresent(a -> field_6021 = new UUID(
                (long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL));
        class_2499 pos = nbt.method_68569("Pos");
        if (pos.size() == 3) method_5814(number(pos, 0), number(pos, 1), number(pos, 2));
        class_2499 rotation = nbt.method_68569("Rotation");
        if (rotation.size() == 2) { method_36456((float) number(rotation, 0)); method_36457((float) number(rotation, 1)); }
        customName = nbt.method_10558("CustomName").<class_2561>map(class_2561::method_43470).orElse(null);
        customNameVisible = nbt.method_10577("CustomNameVisible").orElse(false);
        noGravity = nbt.method_10577("NoGravity").orElse(false);
        method_5749(nbt);
    }

    private static double number(class_2499 list, int i) { return list.get(i) instanceof class_2514 n ? n.method_10697() : 0.0; }

    public enum class_5529 {
        field_26998,
        field_26999
    }
}
