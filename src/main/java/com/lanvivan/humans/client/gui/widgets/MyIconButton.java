/*
 * Fixed 20x20 icon button whose textures come from the "humans" namespace. The static factory
 * builds the enabled and disabled icon pair and adapts the caller's callback so it receives the
 * button itself. Each draw first paints a background chosen from the hover, focus and active
 * states, then lets the parent draw its icon over it.
 */
package com.lanvivan.humans.client.gui.widgets;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_8666;

@Environment(EnvType.CLIENT)
public class MyIconButton extends class_344 {

    public MyIconButton(int width, int height, class_8666 textures, class_4185.class_4241 pressAction, class_2561 text) {
        super(width, height, textures, pressAction, text);
    }

    public static MyIconButton get(String text, String iconEnabled, String iconDisabled, Consumer<MyIconButton> onPress) {
        class_8666 buttonTextures = new class_8666(
                class_2960.method_60655("humans", iconEnabled),
                class_2960.method_60655("humans", iconDisabled)
        );

        return new MyIconButton(20, 20, buttonTextures, button -> onPress.accept((MyIconButton) button), class_2561.method_43470(text));
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Focus wins over hover, and the disabled look is used only when the button is neither
        // hovered nor focused.
        String texture = "button_normal";
        if (this.method_49606() && !this.method_25370()) {
            texture = "button_hover";
        } else if (this.method_25370()) {
            texture =  "button_selected";
        } else if (!this.field_22763) {
            texture =  "button_disabled";
        }
        context.method_25290(class_1921::method_62277,class_2960.method_60655("humans", "textures/gui/"+texture+".png"),  this.method_46426(), this.method_46427(), 0.0F, 0.0F, this.method_25368(), this.method_25364(), this.method_25368(), this.method_25364());
        super.method_48579(context, mouseX, mouseY, deltaTicks);
    }
}
