// Stand-in for Minecraft's LivingEntity (class_1309); the real game is not served here.
package net.minecraft;

import java.util.Objects;

public abstract class class_1309 extends class_1297 {
    private static final class_2940<Float> HEALTH = class_2945.method_12791(class_1309.class, class_2943.field_13320);
    private final class_5131 attributes;
    private class_1799 mainHandStack = class_1799.field_8037;
    public float field_6283;
    public float field_6241;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = new class_5131(Objects.requireNonNull(class_5135.method_26873(type), () -> "No default attributes for " + type));
        this.method_6033(this.method_6063());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(HEALTH, 1.0F);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", this.method_6032());
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        nbt.method_10583("Health").ifPresent(this::method_6033);
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.method_26842(attribute); }
    public double method_26825(class_6880<class_1320> attribute) { return attributes.method_26852(attribute); }

    public float method_6032() { return field_6011.method_12789(HEALTH); }
    public void method_6033(float health) { field_6011.method_12778(HEALTH, Math.max(0.0F, Math.min(health, method_6063()))); }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public float method_6029() { return (float) method_26825(class_5134.field_23719); }

    public boolean method_5805() { return !method_31481() && method_6032() > 0.0F; }

    @Override
    public boolean method_5810() { return method_5805(); }

    public boolean method_6113() { return false; }

    /** Lowers health by the amount; a mob whose health reaches 0 is removed as killed. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805() || amount <= 0.0F) return false;
        method_6033(method_6032() - amount);
        if (method_6032() <= 0.0F) method_6078(source);
        return true;
    }

    /**
     * Removal is immediate here; the game drops loot first and keeps a dead mob for its death
     * animation.
     */
    public void method_6078(class_1282 damageSource) { method_5650(class_5529.field_26998); }

    public class_1799 method_5998(class_1268 hand) { return mainHandStack; }

    public void method_6122(class_1268 hand, class_1799 stack) { mainHandStack = stack; }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public void method_23667(class_1268 hand, boolean fromServerPlayer) {}

    public void method_29242(boolean flutter) {}

    /**
     * Always moves and succeeds here; the game checks for ground and collisions and can refuse.
     */
    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        method_5814(x, y, z);
        return true;
    }

    protected void method_6087(class_1297 entity) {}

    public void method_5636(float bodyYaw) { this.field_6283 = bodyYaw; }
    public void method_5847(float headYaw) { this.field_6241 = headYaw; }
    public float method_5791() { return field_6241; }

    @Override
    public void method_5773() {
        super.method_5773();
        this.method_6007();
    }

    public void method_6007() {}
}
