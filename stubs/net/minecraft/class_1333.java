// Stand-in for Minecraft's LookControl (class_1333): stores the point looked at and turns the head toward it; the real game is not served here.
package net.minecraft;

public class class_1333 {
    protected final class_1308 field_6359;
    private double lookX, lookZ;
    private int lookAtTimer;

    public class_1333(class_1308 entity) { this.field_6359 = entity; }

    public void method_20248(double x, double y, double z) {
        this.lookX = x;
        this.lookZ = z;
        this.lookAtTimer = 2;
    }

    public void method_6231() {
        if (lookAtTimer <= 0) return;
        lookAtTimer--;
        double dx = lookX - field_6359.method_23317(), dz = lookZ - field_6359.method_23321();
        // Instant; the game caps each tick's turn.
        if (dx * dx + dz * dz > 1.0E-7) field_6359.method_5847((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
    }
}
