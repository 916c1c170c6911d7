/*
 * Links nearby humans to the positions of nearby markers and then sends them off. The screen has
 * three columns: humans, points, and two action buttons. Clicking a human marks it as selected.
 * Clicking a point then toggles that marker's block position in the human's list in
 * entityToPointsMap, and each human's label shows its point count. "Action" sends each human's
 * start time from its widget, sends the whole map to the server, and closes the screen. The second
 * button toggles name display on every human and marker in the search box. The flag lists run in
 * parallel by index with the widgets and buttons that method_25426 refills in query order.
 */
package com.lanvivan.humans.client.gui.screens;

import com.lanvivan.humans.client.gui.widgets.ButtonsScrollView;
import com.lanvivan.humans.client.gui.widgets.SelectEntityWidget;
import com.lanvivan.humans.client.gui.widgets.TitleWidget;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.components.TimeGoComponent;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.MarkerEntity;
import com.lanvivan.humans.network.PointsMapPayload;
import com.lanvivan.humans.network.TimeGoPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5575;
import net.minecraft.class_7845;
import net.minecraft.class_8021;

@Environment(EnvType.CLIENT) public class HumansMarkersControlScreen
		extends class_437 {

	/**
	 * Parallel by index to pointButtons and pointPositions. true means the position is not in the
	 * selected human's list, and that value becomes the button's field_22763.
	 */
	private final List<Boolean> selectPoints = new ArrayList<>();
	/**
	 * Parallel to entityWidgets. At most one entry is false, the selected human, after a click.
	 */
	private final List<Boolean> selectEntities = new ArrayList<>();
	private final List<SelectEntityWidget> entityWidgets = new ArrayList<>();
	private final List<class_4185> pointButtons = new ArrayList<>();
	private final List<class_2338> pointPositions = new ArrayList<>();
	/**
	 * Never cleared, so choices survive rebuilds. A selected human with no points stays in the map
	 * as an empty list.
	 */
	private final Map<UUID, List<class_2338>> entityToPointsMap = new HashMap<>();
	private UUID selectedEntityId = null;
	private boolean showEntityNames = true;
	/**
	 * Worked out in method_25426 and used again by hideIdsEntitiesEvent, so the toggle reaches
	 * entities around where the player stood when the screen was built.
	 */
	private class_238 searchBox;
	private int container;

	public HumansMarkersControlScreen(String title) {
		super(class_2561.method_43470(title));
	}

	@Override protected void method_25426() {
		super.method_25426();
		this.container = this.field_22789 / 12;
		class_310 client = class_310.method_1551();
		// The parallel lists are emptied before refilling so their indices match the new query
		// results. The map and the selected human are kept.
		entityWidgets.clear();
		selectEntities.clear();
		pointButtons.clear();
		selectPoints.clear();
		pointPositions.clear();
		class_7845 allGrid = new class_7845();
		class_7845 grid = new class_7845();
		class_7845.class_7939 allAdder = allGrid.method_47610(1);
		class_7845.class_7939 adder = grid.method_47610(3);
		int sizeSearchBox = 64;
		assert client.field_1724 != null;
		searchBox = class_238.method_30048(client.field_1724.method_19538(), sizeSearchBox, sizeSearchBox, sizeSearchBox);
		adder.method_47612(gridEntities(client, searchBox));
		adder.method_47612(gridPoints(client, searchBox));
		adder.method_47612(buttons(client));
		allAdder.method_47612(new TitleWidget(0, 0, this.field_22789, 20, class_2561.method_43470("Customize Entities Animation")));
		allAdder.method_47612(grid);
		allGrid.method_48222();
		allGrid.method_48206(this::method_37063);
	}

	/**
	 * Each human's label reads "Human: <customId> - <points>", e.g. "Human: 3 - 2". Its start time
	 * comes from the player's TimeGo map, with 0 when there is no entry.
	 */
	private class_8021 gridEntities(class_310 client, class_238 searchBox) {
		ButtonsScrollView buttonsScrollView =
				new ButtonsScrollView(0, 0, container * 5, this.field_22790 - 20);
		assert client.field_1724 != null;
		assert client.field_1687 != null;
		TimeGoComponent timeGoComponent = ModComponents.TIME_GO.get(client.field_1724);
		int index = 0;
		for (HumanEntity human : client.field_1687.method_18023(class_5575.method_31795(HumanEntity.class), searchBox, e -> true)) {
			int currentIndex = index;
			selectEntities.add(true);
			UUID id = human.method_5667();
			int pointsCount = entityToPointsMap.getOrDefault(id, new ArrayList<>()).size();
			SelectEntityWidget selectEntityWidget = new SelectEntityWidget(0, 0,
					container * 5,
					"Human: " + human.getCustomId()+" - "+pointsCount,
					timeGoComponent.getTimeMap().getOrDefault(human.method_5667(), 0),
					human.method_5667(),
					widget -> {
				clearAllTextFieldFocus();	
				// Sets every flag back to true, then clears only the clicked one, so exactly one
				// human ends up marked.
				if (selectEntities.contains(false)) {
					 Collections.fill(selectEntities, true);
				}
				selectEntities.set(currentIndex,false);
				selectedEntityId = id;
				// Gives the human an empty list at once, so it appears in the map and in the
				// payload before any point is added.
				entityToPointsMap.computeIfAbsent(selectedEntityId, k -> new ArrayList<>());
				updateButtonStates();
				updatePointButtonStates();
				method_37071();
			}, this);
			buttonsScrollView.add(selectEntityWidget);
			entityWidgets.add(selectEntityWidget);
			index++;
		}
		return buttonsScrollView;
	}

	private class_8021 gridPoints(class_310 client, class_238 searchBox) {
		ButtonsScrollView buttonsScrollView =
				new ButtonsScrollView(0, 0, container * 3, this.field_22790 - 20);
		assert client.field_1724 != null;
		assert client.field_1687 != null;
		int index = 0;
		for (MarkerEntity marker : client.field_1687.method_18023(class_5575.method_31795(MarkerEntity.class), searchBox, e -> true)) {
			int currentIndex = index;
			selectPoints.add(true);
			class_2338 pos = marker.method_24515();
			int id = marker.getCustomId();
			class_4185 button = class_4185.method_46430(class_2561.method_43470("Point: " + id), btn -> {
				// Clicks on points are ignored until a human is selected.
				if (selectedEntityId == null) {
					return;
				}
				List<class_2338> points = entityToPointsMap.computeIfAbsent(selectedEntityId, k -> new ArrayList<>());
				// Toggles the position. If it is present it is removed and the button gets true;
				// if absent it is added and the button gets false. Then every human's count is
				// refreshed.
				if (points.contains(pos)) {
					points.remove(pos);
					selectPoints.set(currentIndex, true);
				} else {
					points.add(pos);
					selectPoints.set(currentIndex, false);
				}
				btn.field_22763 = selectPoints.get(currentIndex);
				method_37071();
				updateEntityButtonLabels();
			}).method_46432(container * 3 - 10).method_46431();
			buttonsScrollView.add(button);
			pointButtons.add(button);
			pointPositions.add(pos);
			index++;
		}
		// On a rebuild, applies the existing selection again so the buttons match the stored list.
		if (selectedEntityId != null) {
			updatePointButtonStates();
		}
		return buttonsScrollView;
	}

	private class_8021 buttons(class_310 client) {
		ButtonsScrollView buttonsScrollView =
				new ButtonsScrollView(0, 0, container * 4, this.field_22790);
		// The second label is worked out only at build time, and it is empty while showEntityNames
		// is false.
		List<String> titles = List.of("Action", showEntityNames ? "Show entity and point IDs" : "");
		for (int index = 0; index < 2; index++) {
			final int buttonIndex = index;
			buttonsScrollView.add(class_4185.method_46430(class_2561.method_43470(titles.get(buttonIndex)), btn -> {
				assert client.field_1724 != null;
				// The click work is handed to client.execute instead of running inside the button
				// callback.
				client.execute(() -> {
					assert client.field_1687 != null;
					if (buttonIndex == 0) {
						actionEvent(client);
					} else {
						hideIdsEntitiesEvent();
					}
				});
			}).method_46433(0, 2).method_46437(container * 4 - 10, 20).method_46431());
		}
		return buttonsScrollView;
	}

	/**
	 * Applies the selectEntities flags to the widgets by index. The bounds check guards against
	 * the two lists having different sizes.
	 */
	private void updateButtonStates() {
		for (int i = 0; i < entityWidgets.size(); i++) {
			if (i < selectEntities.size()) {
				entityWidgets.get(i).setActive(selectEntities.get(i));
				System.out.println("DDD: "+ entityWidgets.get(i).getStartTimeGo());
			}
		}
	}

	/**
	 * With no human selected, every point button gets false while the flags are reset to true.
	 * With a human selected, each flag becomes "position not in its list" and is copied to the
	 * button.
	 */
	private void updatePointButtonStates() {
		if (selectedEntityId == null) {
			for (int i = 0; i < pointButtons.size(); i++) {
				if (i < selectPoints.size()) {
					pointButtons.get(i).field_22763 = false;
					selectPoints.set(i, true);
				}
			}
		} else {
			List<class_2338> selectedPoints = entityToPointsMap.getOrDefault(selectedEntityId, new ArrayList<>());
			for (int i = 0; i < pointButtons.size(); i++) {
				if (i < selectPoints.size() && i < pointPositions.size()) {
					boolean isPointSelected = selectedPoints.contains(pointPositions.get(i));
					selectPoints.set(i, !isPointSelected);
					pointButtons.get(i).field_22763 = selectPoints.get(i);
				}
			}
		}
	}

	/**
	 * Rebuilds each count from the label. "Human: 3 - 1" splits on " - " into "Human: 3" and "1",
	 * then on a space into "Human:" and "3", giving id 3. Labels that don't split this way, or
	 * whose id is not an integer, are left as they are.
	 */
	private void updateEntityButtonLabels() {
		for (SelectEntityWidget widget : entityWidgets) {
			String text = widget.method_25369().getString();
			String[] parts = text.split(" - ");
			if (parts.length == 2) {
				String[] idParts = parts[0].split(" ");
				if (idParts.length == 2) {
					try {
						int id = Integer.parseInt(idParts[1]);
						int pointsCount = entityToPointsMap.getOrDefault(widget.getEntityUuid(), new ArrayList<>()).size();
						widget.method_25355(class_2561.method_43470("Human: " + id + " - " + pointsCount));
					} catch (NumberFormatException ignored) {
					}
				}
			}
		}
	}

	public void clearAllTextFieldFocus() {
		for (SelectEntityWidget widget : entityWidgets) {
			widget.clearFocus();
		}
	}

	/**
	 * Acts only on map keys that resolve to a HumanEntity with at least one point. Each one gets
	 * its start time from the first widget with its UUID, or 0, set locally and sent. The full-map
	 * PointsMapPayload is sent once per such human, and each time it holds every entry, empty
	 * lists included. The screen then closes and the chat line is posted even if nothing was sent.
	 */
	private void actionEvent(class_310 client) {
		assert client.field_1724 != null;
		for (var entry : entityToPointsMap.entrySet()) {
			assert client.field_1687 != null;
			var entity = client.field_1687.method_66347(entry.getKey());
			if (entity instanceof HumanEntity) {
				List<class_2338> points = entry.getValue();
				if (!points.isEmpty()) {
					TimeGoComponent timeGoComponent = ModComponents.TIME_GO.get(client.field_1724);
					int startTimeGo = entityWidgets.stream().filter(w -> w.getEntityUuid().equals(entry.getKey()))
							.findFirst().map(SelectEntityWidget::getStartTimeGo).orElse(0);
					timeGoComponent.setTime(entry.getKey(), startTimeGo);
					ClientPlayNetworking.send(new TimeGoPayload(entry.getKey(), startTimeGo));
					List<PointsMapPayload.Entry> entryList = entityToPointsMap.entrySet().stream()
							.map(e -> new PointsMapPayload.Entry(e.getKey(), e.getValue()))
							.toList();
					ClientPlayNetworking.send(new PointsMapPayload(entryList));
				}
			}
		}
		this.method_25419();
		client.field_1724.method_7353(class_2561.method_43470("تم إرسال الكيانات إلى المسارات المحددة."), false);
	}

	/**
	 * Flips the flag first, then applies the new value through method_5880 to every human and
	 * marker currently in searchBox.
	 */
	private void hideIdsEntitiesEvent() {
		showEntityNames = !showEntityNames;
		class_310 client = class_310.method_1551();
		assert client.field_1687 != null;
		List<class_1297> targets = new ArrayList<>();
		targets.addAll(client.field_1687.method_18023(class_5575.method_31795(HumanEntity.class), searchBox, e -> true));
		targets.addAll(client.field_1687.method_18023(class_5575.method_31795(MarkerEntity.class), searchBox, e -> true));
		for (class_1297 entity : targets) {
			entity.method_5880(showEntityNames);
		}
	}

	@Override public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25420(context, mouseX, mouseY, deltaTicks);
		context.method_25294(0, 0, this.field_22789, this.field_22790, Integer.MIN_VALUE);
	}

	@Override public boolean method_25421() {
		return true;
	}
}
