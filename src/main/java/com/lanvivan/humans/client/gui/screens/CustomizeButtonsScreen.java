/*
 * Lets the player choose which animation each of three slots uses. A title sits over two scroll
 * views: three slot buttons on the left and one button per CustomizeButtonsState.ACTIONS entry on
 * the right. Clicking a slot stores its index in buttonSelect and calls update(), which clears
 * method_25396 and calls method_25423 so that every widget is built again from buttonSelect and
 * the two arrays. Clicking an action writes it into both arrays and into CustomizeButtonsState for
 * the selected slot, then rebuilds the widgets the same way.
 */
package com.lanvivan.humans.client.gui.screens;

import com.lanvivan.humans.client.gui.widgets.ButtonsScrollView;
import com.lanvivan.humans.client.gui.widgets.TitleWidget;
import com.lanvivan.humans.client.util.ButtonAction;
import com.lanvivan.humans.client.util.CustomizeButtonsState;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7845;
import net.minecraft.class_8021;

@Environment(EnvType.CLIENT)
public class CustomizeButtonsScreen extends class_437 {
    /**
     * Set only to false, by the sole constructor, and read only by the assertion in method_25419.
     */
    private final boolean isBlockEntityControl;
    /**
     * The placeholders are replaced in the constructor by the animation ids that
     * CustomizeButtonsState holds for slots 0 to 2; these raw ids feed the slot button labels.
     */
    private final String[] actionId = {"Click here","Click here","Click here"};
    /**
     * Holds the display labels of the three assigned animations, formatted like the action
     * buttons' text, so "sit_down_once" becomes "sit down"; they are used to tell which actions
     * are already taken.
     */
    private final String[] indexAnimations = {"","",""};
    /**
     * Holds the index of the slot being edited, from 0 to 2, or -1 before any slot is clicked;
     * while it is -1, every action button gets field_22763 false.
     */
    private int buttonSelect = -1;
    private int container;

    public CustomizeButtonsScreen(String title) {
        super(class_2561.method_43470(title));
        this.isBlockEntityControl = false;
        for (int i = 0; i < 3; i++) {
            var anim = CustomizeButtonsState.get(i).animation();
            actionId[i] = anim;
            indexAnimations[i] = anim.replace("_once", "").replaceAll("_", " ");
        }
    }
    @Override
    protected void method_25426() {
        super.method_25426();
        // One twelfth of the screen width sizes both columns. At width 480, container is 40, so
        // the slot buttons are 225 wide in a 235-wide view and the action buttons are 235 wide in
        // a 240-wide view.
        container = this.field_22789/12;
        class_7845 allGrid = new class_7845();
        class_7845 grid = new class_7845();
        class_7845.class_7939 allAdder = allGrid.method_47610(1);
        class_7845.class_7939 adder = grid.method_47610(2);
        allAdder.method_47612(new TitleWidget(0, 0, this.field_22789, 20, class_2561.method_43470("Customize Q, R, and Z Key Actions")));
        adder.method_47612(buttonsKeys());
        adder.method_47612(animationsKeys());

        allAdder.method_47612(grid);

        allGrid.method_48222();
        allGrid.method_48206(this::method_37063);
    }

    private class_8021 buttonsKeys() {
        int width = container*6-15;
        ButtonsScrollView buttons = new ButtonsScrollView(0, 0, container*6-5, this.field_22790);
        class_4185 keyQ = class_4185.method_46430(
                class_2561.method_43470("\uD83C\uDD60 " + actionId[0].replace("_once", "").replaceAll("_", " ")),
                button -> {
                    selectAnimation(0);
                }
        ).method_46432(width).method_46431();
        class_4185 keyR = class_4185.method_46430(
                class_2561.method_43470("\uD83C\uDD61 " + actionId[1].replace("_once", "").replaceAll("_", " ")),
                button -> {
                    selectAnimation(1);
                }
        ).method_46432(width).method_46431();
        class_4185 keyZ = class_4185.method_46430(
                class_2561.method_43470("\uD83C\uDD69 " + actionId[2].replace("_once", "").replaceAll("_", " ")),
                button -> {
                    selectAnimation(2);
                }
        ).method_46432(width).method_46431();

        buttons.add(keyQ);
        buttons.add(keyR);
        buttons.add(keyZ);

        // Only the slot being edited gets field_22763 false; with buttonSelect at -1, all three
        // stay true.
        keyQ.field_22763 = buttonSelect != 0;
        keyR.field_22763 = buttonSelect != 1;
        keyZ.field_22763 = buttonSelect != 2;

        buttons.method_65506();
        return buttons;
    }

    private class_8021 animationsKeys() {
        ButtonsScrollView animations = new ButtonsScrollView(10, 0, container*6, this.field_22790-20);
        for (ButtonAction action : CustomizeButtonsState.ACTIONS) {
            String text = action.animation().replace("_once", "").replaceAll("_", " ");
            class_4185 button = class_4185.method_46430(
                    class_2561.method_43470(text),
                    btn -> {
                        // Stores the clicked button's own text, so indexAnimations holds exactly
                        // the string the check below compares against, while actionId keeps the
                        // raw id.
                        indexAnimations[buttonSelect] = btn.method_25369().method_54160();
                        actionId[buttonSelect] = action.animation();
                        // The choice is saved to CustomizeButtonsState for the slot before
                        // update() rebuilds the labels from the arrays.
                        CustomizeButtonsState.set(buttonSelect, action);
                        update();
                    }
            ).method_46432(container*6-5).method_46431();


            // An action gets field_22763 true only when a slot is selected and its label is not
            // already assigned to any slot. For example, with slots "wave", "jump" and "sit down",
            // the action "wave_once" is labelled "wave" and stays false.
            button.field_22763 = !Arrays.asList(indexAnimations).contains(button.method_25369().method_54160()) && buttonSelect != -1;
            animations.add(button);
        }
        animations.method_65506();
        return animations;
    }

    private void selectAnimation(int index) {
        buttonSelect = index;
        update();
    }

    private void update() {
        this.method_25396().clear();
        assert this.field_22787 != null;
        this.method_25423(this.field_22787, this.field_22789, this.field_22790);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return true;
    }

    @Override
    public void method_25419() {
        super.method_25419();
        assert field_22787 == null || isBlockEntityControl || field_22787.field_1687 != null;
    }
}
