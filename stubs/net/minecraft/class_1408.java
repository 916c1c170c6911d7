// Stand-in for Minecraft's EntityNavigation (class_1408): moves the mob straight toward its target on X/Z, no path-finding; the real game is not served here.
package net.minecraft;

public abstract class class_1408 {
    protected final class_1308 field_6684;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 entity, class_1937 world) {
        this.field_6684 = entity;
    }

    /**
     * This always returns true; Minecraft returns false when no path is found.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() { this.target = null; }
    public class_2338 method_6355() { return target == null ? null : class_2338.floored(target.field_1352, target.field_1351, target.field_1350); }

    /**
     * Steps straight toward the target through blocks; Minecraft follows a found path instead.
     */
    public void method_6360() {
        if (target == null) return;
        double step = field_6684.method_26825(class_5134.field_23719) * speed;
        double dx = target.field_1352 - field_6684.method_23317(), dz = target.field_1350 - field_6684.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance <= step) {
            field_6684.method_5814(target.field_1352, field_6684.method_23318(), target.field_1350);
            target = null;
        } else {
            field_6684.method_5814(field_6684.method_23317() + dx / distance * step, field_6684.method_23318(), field_6684.method_23321() + dz / distance * step);
        }
    }
}
