/*
 * Lets the player bind one of a fixed list of actions to each of three keys, labelled Q, R and Z,
 * while a target entity is being controlled. Init stacks three buttons in a one-column grid, and
 * each button's label reads its current binding from the shared CustomizeButtonsState. Pressing a
 * button advances that slot through ACTIONS, writes the new action back to the shared state and
 * relabels the button. The screen does not pause the game. Closing it asks the server to put the
 * target human's body back into its idle animation, unless that human is sitting.
 */
package com.lanvivan.humans.client.gui.screen;

import com.lanvivan.humans.client.util.ButtonAction;
import com.lanvivan.humans.client.util.CustomizeButtonsState;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.network.TriggerAnimationPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7845;

@Environment(EnvType.CLIENT)
public class CustomizeButtonsScreen extends class_437 {

    /**
     * Id used to find the entity in the client world on close, and also the id sent in the
     * idle-animation payload.
     */
    private final int targetEntityId;
    /**
     * The only constructor sets this to false, so the close-time idle reset runs whenever a client
     * is present.
     */
    private final boolean isBlockEntityControl;

    /**
     * Pool that every button cycles through; its length is the modulus used in cycleAction.
     */
    private static final ButtonAction[] ACTIONS = {
            new ButtonAction("head", "head_rotate_right_once"),
            new ButtonAction("head", "head_rotate_left_once"),
            new ButtonAction("hands", "writing_pc"),
    };

    // Track selected index per button
    private final int[] actionIndices = {0, 1, 2};

    public CustomizeButtonsScreen(int entityId, String name) {
        super(class_2561.method_43470(name));
        this.targetEntityId = entityId;
        this.isBlockEntityControl = false;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        class_7845 rightGrid = new class_7845();
        // The grid origin is set relative to the screen centre: 10 pixels left of it and 30 above
        // it, so on a 320x240 screen it starts at (150, 90).
        rightGrid.method_46421(this.field_22789 / 2 - 10);
        rightGrid.method_46419(this.field_22790 / 2 - 30);
        // One column, so the three buttons stack vertically in the order they are added below.
        class_7845.class_7939 rightAdder = rightGrid.method_47610(1);

        // Initial labels come from the shared state rather than from actionIndices, so they show
        // whatever binding was stored earlier.
        rightAdder.method_47612(class_4185.method_46430(
                class_2561.method_43470("Q → " + CustomizeButtonsState.get(0)),
                button -> cycleAction(0, button)
        ).method_46432(120).method_46431());

        rightAdder.method_47612(class_4185.method_46430(
                class_2561.method_43470("R → " + CustomizeButtonsState.get(1)),
                button -> cycleAction(1, button)
        ).method_46432(120).method_46431());

        rightAdder.method_47612(class_4185.method_46430(class_2561.method_43470("Z → " + CustomizeButtonsState.get(2)), button -> cycleAction(2, button)).method_46432(120).method_46431());

        // Positions are computed only after all three buttons are in the grid; each button is then
        // registered with the screen so it is drawn and receives clicks.
        rightGrid.method_48222();
        rightGrid.method_48206(widget -> this.method_37063(widget));
    }

    private void cycleAction(int index, class_4185 button) {
        // Advances this slot's index with wrap-around: with three actions, index 2 becomes (2 + 1)
        // % 3 = 0, and a first press on Q moves index 0 to 1.
        actionIndices[index] = (actionIndices[index] + 1) % ACTIONS.length;
        CustomizeButtonsState.set(index, ACTIONS[actionIndices[index]]);
        // The label is rebuilt after the state write, so it shows the binding just stored.
        button.method_25355(class_2561.method_43470(getButtonLabel(index)));
    }

    /**
     * Any index outside 0 to 2 yields a question mark.
     */
    private String getButtonLabel(int index) {
        return switch (index) {
            case 0 -> "Q → " + CustomizeButtonsState.get(0);
            case 1 -> "R → " + CustomizeButtonsState.get(1);
            case 2 -> "Z → " + CustomizeButtonsState.get(2);
            default -> "?";
        };
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn first so the buttons rendered by the superclass appear on top of
        // it.
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }

    @Override
    public void method_25419() {
        super.method_25419();
        // Return the entity to its idle animation when the screen closes
        if (this.field_22787 != null && !isBlockEntityControl) {
            // Looks the target up by id; if it is missing or is not a HumanEntity, no payload is
            // sent.
            var look = this.field_22787.field_1687.method_8469(targetEntityId);
            if (look instanceof HumanEntity human && !human.isSitting()) {
                ClientPlayNetworking.send(new TriggerAnimationPayload(this.targetEntityId, "body", "idle"));
            }
        }
    }
}
