// Stand-in for Minecraft's ActionResult (class_1269); the real game is not served here.
package net.minecraft;

public interface class_1269 {
    class_1269.class_9860 field_5812 = new class_1269.class_9860();
    class_1269.class_9859 field_5811 = new class_1269.class_9859();

    record class_9860() implements class_1269 {}

    record class_9859() implements class_1269 {}
}
