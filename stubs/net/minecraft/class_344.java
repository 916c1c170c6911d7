// Stand-in for Minecraft's TexturedButtonWidget (class_344); the real game is not served here.
package net.minecraft;

public class class_344 extends class_4185 {
    protected final class_8666 field_45339;

    public class_344(int width, int height, class_8666 textures, class_4185.class_4241 pressAction, class_2561 text) {
        super(0, 0, width, height, text, pressAction, field_40754);
        this.field_45339 = textures;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        class_2960 id = field_45339.method_52729(field_22763 && field_22764, method_49606() || method_25370());
        context.method_25290(class_1921::method_62277, id, method_46426(), method_46427(), 0, 0,
                method_25368(), method_25364(), method_25368(), method_25364());
    }
}
