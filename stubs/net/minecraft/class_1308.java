// Stand-in for Minecraft's MobEntity (class_1308): runs its goals, then its navigation, each tick; the real game is not served here.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected class_1333 field_6206;
    protected class_1408 field_6189;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        // Only a look control is made here; the game's mob also creates move, jump and body
        // controls.
        this.field_6206 = new class_1333(this);
        this.field_6189 = this.method_5965(world);
        if (world != null && !world.method_8608()) this.method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    protected void method_5959() {}

    protected class_1408 method_5965(class_1937 world) { return new class_1409(this, world); }

    public class_1408 method_5942() { return field_6189; }
    public class_1333 method_5988() { return field_6206; }

    @Override
    public void method_6007() {
        super.method_6007();
        this.field_6201.method_6275();
        this.field_6189.method_6360();
        this.field_6206.method_6231();
    }
}
