package com.lanvivan.humans.client.gui.widgets;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;
import net.minecraft.class_7528;

@Environment(EnvType.CLIENT)
public class ButtonsScrollView extends class_7528 {
    private final List<class_339> buttons = new ArrayList<>();
    private final int padding = 5; // Padding between buttons

    public ButtonsScrollView(int x, int y, int width, int height) {
        super(x, y, width, height, class_2561.method_43473());
    }

    /**
     * Content height is top padding plus each button's height and trailing padding; three 20-pixel
     * buttons give 5 + 3 * 25 = 80.
     */
    @Override
    protected int method_44395() {
        // Calculate the total height needed for all buttons
        int totalHeight = padding; // Start with top padding
        for (class_339 button : buttons) {
            totalHeight += button.method_25364() + padding; // Button height + vertical padding
        }
        return totalHeight;
    }

    @Override
    protected double method_44393() {
        // Scroll step per wheel notch, in pixels.
        return 10;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Enable scissor testing to clip rendering outside the widget area
        context.method_44379(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759);

        // Render the scrollbar background and bar if needed
        this.method_44396(context);

        int currentY = this.method_46427() + padding; // Track the current vertical position
        int visibleTop = this.method_46427();         // Top visible boundary
        int visibleBottom = this.method_46427() + this.field_22759; // Bottom visible boundary

        // Every button, drawn or not, is repositioned each frame from the scroll offset, so a
        // hidden one is not left where it was last drawn.
        for (class_339 button : buttons) {
            int buttonHeight = button.method_25364();
            int buttonY = currentY - (int) this.method_44387(); // Adjust by scroll offset
            button.method_46421(this.method_46426() + padding); // Set horizontal position
            button.method_46419(buttonY); // Set vertical position
            // Width leaves 5 pixels on each side, matching the left padding.
            button.method_25358(this.method_25368() - 10); // Set width (padding on both sides)

            // Only render buttons that are within the visible area
            if (buttonY + buttonHeight >= visibleTop && buttonY <= visibleBottom) {
                button.method_25394(context, mouseX, mouseY, deltaTicks); // Render the button
            }

            currentY += buttonHeight + padding; // Update vertical position for the next button
        }

        // Disable scissor testing to avoid affecting other rendering
        context.method_44380();
    }

    @Override
    public void method_47399(class_6382 builder) {
        // No narration needed for now
    }

    public void add(class_339 buttonWidget) {
        buttons.add(buttonWidget);
        // Called after each add so the scroll range follows the new content height.
        method_65506();
    }

    public void clear() {
        buttons.clear();
        // Scroll resets to the top so an empty list is not left scrolled.
        method_44382(0);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // All rows lose focus before the click is dispatched, so only the clicked row can end up
        // focused.
        for (class_339 widget : buttons) {
            if (widget instanceof AnimationControlWidget animationWidget) {
                animationWidget.clearFocus();
            }
        }

        for (class_339 widget : buttons) {
            // Only widgets under the cursor and inside the view receive the click; the first one that
            // handles it stops the search.
            if (this.method_25405(mouseX, mouseY) && widget.method_25405(mouseX, mouseY) && widget.method_25402(mouseX, mouseY, button)) return true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        for (class_339 widget : buttons) {
            if(widget.method_25406(mouseX, mouseY, button)) return true;
        }

        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    public boolean method_25400(char chr, int modifiers) {
        for (class_339 widget : buttons) {
            if(widget.method_25400(chr, modifiers)) return true;
        }
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        for (class_339 widget : buttons) {
            if(widget.method_25404(keyCode, scanCode, modifiers)) return true;
        }
        return false;
    }
}
