/*
 * Lets the player pick one nearby marker for the human chosen through ModEventHandler, then edit
 * that marker's start time and its list of animation events. method_25426 lays the screen out: a
 * points column built by pointsLeft and, once a marker is chosen, an events column built by
 * eventsRight. Edits move along one path: the AnimationControlWidget rows in animationWidgets are
 * turned into events by saveAnimationData, written into the local player's AnimationPathComponent,
 * and sent as an AnimationPathPayload. Changing to another marker or closing the screen saves
 * first. Leaving a marker that already has data needs confirmation, and that marker's data is then
 * wiped.
 */
package com.lanvivan.humans.client.gui.screens;

import com.lanvivan.humans.client.gui.dialogs.SimpleDialogScreen;
import com.lanvivan.humans.client.gui.widgets.AnimationControlWidget;
import com.lanvivan.humans.client.gui.widgets.ButtonsScrollView;
import com.lanvivan.humans.client.gui.widgets.MyIconButton;
import com.lanvivan.humans.client.gui.widgets.TitleWidget;
import com.lanvivan.humans.components.AnimationPathComponent;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.entity.MarkerEntity;
import com.lanvivan.humans.event.ModEventHandler;
import com.lanvivan.humans.network.AnimationPathPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5575;
import net.minecraft.class_7842;
import net.minecraft.class_7845;
import net.minecraft.class_8021;

@Environment(EnvType.CLIENT) public class HumanMarkerControlScreen
        extends class_437 {

    /**
     * Rows of the events column, in display order. saveAnimationData keeps this order for the
     * stored events, and a row's remove callback takes it out of this list.
     */
    private final List<AnimationControlWidget> animationWidgets = new ArrayList<>();
    /**
     * Read once when the screen is built. Every component lookup and every payload uses it as the
     * outer key.
     */
    private final UUID selectedHumanUuid;
    /**
     * Where the chosen marker falls in the order the nearby-marker query returns, or -1 when none
     * is chosen. pointsLeft compares it with each button's loop index, so it only fits while that
     * order stays the same.
     */
    private int selectedPointIndex = -1;
    /**
     * One twelfth of the screen width, used as a column unit. The points column is 3 units wide
     * and the events column is 9.
     */
    private int container;
    private UUID selectedMarkerUuid = null;
    private ButtonsScrollView buttonsScrollView;
    private String animationId;


        public HumanMarkerControlScreen(String title) {
            super(class_2561.method_43470(title));
            this.selectedHumanUuid = ModEventHandler.getSelectedEntity().method_5667();
        }

    /**
     * The component belongs to the local player, not to the human. Events for every human and
     * marker sit inside it, keyed by the two UUIDs.
     */
    private AnimationPathComponent getAnimationPathComponent() {
        class_310 client = class_310.method_1551();
        assert client.field_1724 != null;
        return ModComponents.ANIMATION_PATH.get(class_310.method_1551().field_1724);
    }

    @Override protected void method_25426() {
            super.method_25426();
        this.container = this.field_22789 / 12;
        class_310 client = class_310.method_1551();
        // If no human is selected, the screen replaces itself with null and posts a chat line
        // instead of building any widgets.
        if (selectedHumanUuid == null) {
            client.method_1507(null);
            assert client.field_1724 != null;
            client.field_1724.method_7353(class_2561.method_43470("No HumanEntity found nearby!"), false);
            return;
        }
        // Runs only while nothing is chosen. It selects the first nearby marker that already holds
        // data for this human. index counts every marker, not only matches, so it lines up with
        // the button order that pointsLeft builds from the same query.
        if (selectedPointIndex == -1) {
            AnimationPathComponent component = getAnimationPathComponent();
            assert client.field_1687 != null;
            assert client.field_1724 != null;
            int sizeSearchBox = 64;
            class_238 searchBox = class_238.method_30048(client.field_1724.method_19538(), sizeSearchBox, sizeSearchBox, sizeSearchBox);
            int index = 0;
            for (MarkerEntity marker : client.field_1687.method_18023(class_5575.method_31795(MarkerEntity.class), searchBox, e -> true)) {
                UUID markerUuid = marker.method_5667();
                if (component.hasData(selectedHumanUuid, markerUuid)) {
                    selectedMarkerUuid = markerUuid;
                    selectedPointIndex = index;
                    break;
                }
                index++;
            }
        }
        // allGrid is one column with the title above grid. grid has two columns, with points on
        // the left and events on the right.
        class_7845 allGrid = new class_7845();
        class_7845 grid = new class_7845();
        class_7845.class_7939 allAdder = allGrid.method_47610(1);
        class_7845.class_7939 adder = grid.method_47610(2);
        adder.method_47612(pointsLeft(client));
        if (selectedPointIndex != -1) {
            adder.method_47612(eventsRight());
        } else {
            class_7842 text = new class_7842(container * 10 - 10, this.field_22790,
                    class_2561.method_43470("Choose a point first"), this.field_22793).method_48597();
            adder.method_47612(text);
        }
        allAdder.method_47612(new TitleWidget(0, 0, this.field_22789, 20, class_2561.method_43470("Customize Entity Animation")));
        allAdder.method_47612(grid);
        // The layout is arranged first, then each child is registered through method_37063.
        // Without the second call nothing would be added to the screen.
        allGrid.method_48222();
        allGrid.method_48206(this::method_37063);
    }

    /**
     * Builds one button per MarkerEntity in a box sized 64 around the player. Each button captures
     * its own loop index and UUID for the click handler.
     */
    private class_8021 pointsLeft(class_310 client) {
        ButtonsScrollView widgetsScrollViewPoints = new ButtonsScrollView(0, 0, container * 3, this.field_22790);
        assert client.field_1687 != null;
        assert client.field_1724 != null;
        int sizeSearchBox = 64;
        class_238 searchBox = class_238.method_30048(client.field_1724.method_19538(), sizeSearchBox, sizeSearchBox, sizeSearchBox);
        AnimationPathComponent component = getAnimationPathComponent();
        int index = 0;
        for (MarkerEntity marker : client.field_1687.method_18023(class_5575.method_31795(MarkerEntity.class), searchBox, e -> true)) {
            int currentIndex = index;
            UUID markerUuid = marker.method_5667();
            // Uses the custom name when the marker has one, otherwise the first 8 characters of
            // its UUID, e.g. "Point: 1a2b3c4d".
            String displayId = marker.method_5797() != null
                    ? marker.method_5797().getString()
                    : markerUuid.toString().substring(0, 8);
            class_4185 point = class_4185.method_46430(class_2561.method_43470("Point: " + displayId), btn -> {
                // Leaving a marker that already has stored data goes through a dialog. On confirm,
                // the current rows are saved, then that marker's path is cleared locally and an
                // empty event list with start time 0 is sent, so the server drops it too. The
                // dialog names the old marker by UUID prefix even when it has a custom name.
                if (selectedPointIndex != -1 && selectedMarkerUuid != null && component.hasData(selectedHumanUuid, selectedMarkerUuid)) {
                    String prevDisplayId = selectedMarkerUuid.toString().substring(0, 8);
                    Runnable actionOnConfirm = () -> {
                        saveAnimationData();
                        component.clearAnimationPath(selectedHumanUuid, selectedMarkerUuid);
                        ClientPlayNetworking.send(new AnimationPathPayload(selectedHumanUuid, selectedMarkerUuid, 0, new ArrayList<>()));
                        selectedMarkerUuid = markerUuid;
                        selectedPointIndex = currentIndex;
                        // Clears the widgets and runs method_25423 again at the current size, so
                        // the events column reloads for the new marker.
                        method_37067();
                        method_25423(client, this.field_22789, this.field_22790);
                    };
                    client.method_1507(new SimpleDialogScreen("Change point",
                            "All existing data for point " + prevDisplayId + " will be lost! Do you want to proceed?", this, actionOnConfirm));
                } else {
                    // Nothing stored means nothing can be lost, so the switch happens at once
                    // after saving the open rows.
                    saveAnimationData();
                    selectedMarkerUuid = markerUuid;
                    selectedPointIndex = currentIndex;
                    method_37067();
                    method_25423(client, this.field_22789, this.field_22790);
                }
            }).method_46432(container * 3 - 15).method_46431();
            // Only the button at the chosen index gets false; all others get true.
            point.field_22763 = selectedPointIndex != currentIndex;
            widgetsScrollViewPoints.add(point);
            index++;
        }
        return widgetsScrollViewPoints;
    }

    private class_8021 eventsRight() {
        class_7845 gridAll = new class_7845();
        class_7845.class_7939 adderAll = gridAll.method_47610(1);
        class_7845 gridNav = new class_7845();
        class_7845.class_7939 adderNav = gridNav.method_47610(2);
        class_342 startTimeField = textField();
        AnimationPathComponent component = getAnimationPathComponent();
        // When this human or marker has no entry, a fresh AnimationPathData is used only for
        // display and is not put into the map.
        AnimationPathComponent.AnimationPathData data = component.getAnimationPathMap()
                .getOrDefault(selectedHumanUuid, new HashMap<>())
                .getOrDefault(selectedMarkerUuid, new AnimationPathComponent.AnimationPathData());
        startTimeField.method_1852(String.valueOf(data.getStartTime()));
        startTimeField.method_46419(10);
        // A new row defaults to "idle" from 0 to 0. It is saved at once, so a valid row becomes a
        // stored event before the scroll view and both grids are laid out again.
        class_8021 add = MyIconButton.get("", "add","add", btn -> {
            AnimationControlWidget widget = new AnimationControlWidget(0, 0, container * 9 - 15,
                    animationWidgets::remove, this::saveAnimationData);
            widget.setTextFieldValues("idle", 0, 0);
            animationWidgets.add(widget);
            buttonsScrollView.add(widget);
            saveAnimationData();
            buttonsScrollView.method_65506();
            gridNav.method_48222();
            gridAll.method_48222();
        });
        // The same blank label fills both cells of the first row of the two-column grid, which
        // pushes the start-time field and the add button down to the second row.
        class_7842 empty = new class_7842(class_2561.method_43470(""), field_22793);
        empty.method_53533(5);
        adderNav.method_47612(empty);
        adderNav.method_47612(empty);
        adderNav.method_47612(startTimeField);
        adderNav.method_47612(add);
        // A new scroll view is made on every rebuild. The add button's handler reads this field,
        // so it always reaches the current view.
        buttonsScrollView = new ButtonsScrollView(10, 60, container * 9, this.field_22790 - 20);
        animationWidgets.clear();
        buttonsScrollView.clear();
        // The loop walks a snapshot, because each row's setTextFieldValues saves and rewrites the
        // stored events while the loop is still running.
        List<AnimationPathComponent.AnimationEvent> eventsCopy = new ArrayList<>(data.getAnimationEvents());
        for (AnimationPathComponent.AnimationEvent event : eventsCopy) {
            AnimationControlWidget widget = new AnimationControlWidget(0, 0, container * 9 - 15,
                    animationWidgets::remove, this::saveAnimationData);
            // A null or empty id is shown as "idle", matching what saveAnimationData stores for
            // such rows.
            String animationId = event.animationId() != null && !event.animationId().isEmpty() ? event.animationId() : "idle";
            // Listed before its values are set: each set saves the listed widgets, replacing the
            // stored events.
            animationWidgets.add(widget);
            widget.setTextFieldValues(animationId, event.startTime(), event.stopTime());
            buttonsScrollView.add(widget);
        }
        gridNav.method_46419(10);
        adderAll.method_47612(gridNav);
        adderAll.method_47612(buttonsScrollView);
        return gridAll;
    }

    private class_342 textField() {
        class_342 textFieldWidget = new class_342(this.field_22793, 40, 20, class_2561.method_43470("Start Time"));
        textFieldWidget.method_1888(true);
        textFieldWidget.method_25358(60);
        textFieldWidget.method_1880(4);
        textFieldWidget.method_1852("0");
        // Runs on every edit. Text with anything but digits is reset to "0". Empty text stores 0,
        // and "42" stores 42, then sends the start time together with the marker's current events.
        textFieldWidget.method_1863(text -> {
            if (!text.isEmpty() && !text.matches("\\d*")) {
                textFieldWidget.method_1852("0");
            } else if (selectedHumanUuid != null && selectedMarkerUuid != null) {
                try {
                    int startTime = text.isEmpty() ? 0 : Integer.parseInt(text);
                    AnimationPathComponent component = getAnimationPathComponent();
                    component.setStartTime(selectedHumanUuid, selectedMarkerUuid, startTime);
                    ClientPlayNetworking.send(new AnimationPathPayload(selectedHumanUuid, selectedMarkerUuid, startTime,
                            component.getAnimationPathMap()
                                    .getOrDefault(selectedHumanUuid, new HashMap<>())
                                    .getOrDefault(selectedMarkerUuid, new AnimationPathComponent.AnimationPathData())
                                    .getAnimationEvents()));
                } catch (NumberFormatException ignored) {
                    // Digit strings too large for an int reach this catch and also reset the field
                    // to "0".
                    textFieldWidget.method_1852("0");
                }
            }
        });
        return textFieldWidget;
    }

    /**
     * Rebuilds the event list from the valid rows in order, storing a missing id as "idle". It
     * replaces the marker's stored events by clearing them and adding each one, then sends them
     * with the stored start time. Invalid rows stay on screen but are dropped from storage.
     */
    private void saveAnimationData() {
        if (selectedHumanUuid != null && selectedMarkerUuid != null) {
            AnimationPathComponent component = getAnimationPathComponent();
            List<AnimationPathComponent.AnimationEvent> events = new ArrayList<>();
            // Walks a copy, since row callbacks such as remove change animationWidgets.
            for (AnimationControlWidget widget : new ArrayList<>(animationWidgets)) {
                if (widget.isValid()) {
                    String animationLayer = widget.getAnimationLayer();
                    String animationId = widget.getAnimationId();
                    if (animationId == null || animationId.isEmpty()) {
                        animationId = "idle";
                    }
                    events.add(new AnimationPathComponent.AnimationEvent(animationLayer, animationId, widget.getStartTime(), widget.getStopTime()));
                }
            }
            component.clearAnimationEvents(selectedHumanUuid, selectedMarkerUuid);
            for (AnimationPathComponent.AnimationEvent event : events) {
                component.addAnimationEvent(selectedHumanUuid, selectedMarkerUuid, event);
            }
            ClientPlayNetworking.send(new AnimationPathPayload(selectedHumanUuid, selectedMarkerUuid,
                    component.getAnimationPathMap()
                            .getOrDefault(selectedHumanUuid, new HashMap<>())
                            .getOrDefault(selectedMarkerUuid, new AnimationPathComponent.AnimationPathData())
                            .getStartTime(), events));
        }
    }

    /**
     * Clears the children from method_25396, then runs method_25423 again using the stored client
     * and the current size.
     */
    private void update() {
        this.method_25396().clear();
        assert this.field_22787 != null;
        this.method_25423(this.field_22787, this.field_22789, this.field_22790);
    }

    @Override public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25420(context, mouseX, mouseY, deltaTicks);
        context.method_25294(0, 0, this.field_22789, this.field_22790, Integer.MIN_VALUE);
    }

    @Override public boolean method_25421() {
        return true;
    }

    /**
     * Saves before the close goes through, so rows edited since the last change still reach the
     * component and the server.
     */
    @Override public void method_25419() {
        saveAnimationData();
        super.method_25419();
    }
}
