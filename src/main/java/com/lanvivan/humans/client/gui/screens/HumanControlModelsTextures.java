/*
 * Edits the texture, model and scale of the HumanEntity returned by
 * ModEventHandler.getSelectedEntity(), with a preview of that entity in the middle that can be
 * rotated by dragging. Each option click sends a payload carrying the entity's id through
 * ClientPlayNetworking, and texture and scale changes are also set on the local entity.
 * method_25426 builds a title over a three-column grid: texture previews, scale buttons and model
 * names. The press, drag and release handlers share isDragging and lastMouseX to turn horizontal
 * dragging into entityYaw, which renderEntityPreview applies each frame.
 */
package com.lanvivan.humans.client.gui.screens;

import com.lanvivan.humans.client.CustomTextureLoader;
import com.lanvivan.humans.client.gui.widgets.ButtonsScrollView;
import com.lanvivan.humans.client.gui.widgets.ModelTexturePreviewButton;
import com.lanvivan.humans.client.gui.widget.MyButtonWidget;
import com.lanvivan.humans.client.gui.widgets.TitleWidget;
import com.lanvivan.humans.client.util.Models;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.event.ModEventHandler;
import com.lanvivan.humans.network.SetModelPayload;
import com.lanvivan.humans.network.SetScalePayload;
import com.lanvivan.humans.network.SetTexturePayload;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_7842;
import net.minecraft.class_7845;
import net.minecraft.class_8021;
import net.minecraft.class_898;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class HumanControlModelsTextures extends class_437 {
    /**
     * Static, so it is shared by every instance; bigSmallHuman reloads it from the entity whenever
     * a world is present, and renderEntityPreview multiplies it into the preview size.
     */
    private static float entityScale = 1.0f;
    private final int targetEntityId;
    private final HumanEntity humanEntity;
    /**
     * Measured in degrees and never wrapped; it starts at 0 for each new screen.
     */
    private float entityYaw = 0.0f;
    private double lastMouseX;
    private boolean isDragging = false;
    private int container;
    public HumanControlModelsTextures(String title) {
        super(class_2561.method_43470(title));
        // getSelectedEntity must return an entity here, because the next line reads its id
        // straight away.
        humanEntity = ModEventHandler.getSelectedEntity();
        this.targetEntityId = humanEntity.method_5628();
    }

    private class_8021 buttonsTexture() {
        ButtonsScrollView buttonsScrollView = new ButtonsScrollView(
                0,
                0,
                container*3,
                this.field_22790-20);
        // Runs on every build of the grid; names already in the loader's map are skipped, so only
        // new files are decoded.
        CustomTextureLoader.loadAllTexturesFromFolder();
        List<class_2960> textureOptions = CustomTextureLoader.getLoadedTextures();
        for (class_2960 texture : textureOptions) {
            // Turns humans:custom/alex_skin into "alex_skin", the same key that the loader's
            // getTexture expects.
            String textureId = extractTextureId(texture);
            int size = container*3;
            // Each preview is a square container*3 wide, for example 120 pixels at a screen width
            // of 480.
            buttonsScrollView.add(new ModelTexturePreviewButton(0, 0, size, size, textureId, () -> {
                // Nothing is sent or changed unless field_22787 and its field_1687 are both
                // non-null.
                if (field_22787 != null && field_22787.field_1687 != null) {
                    ClientPlayNetworking.send(new SetTexturePayload(targetEntityId, textureId));
                    humanEntity.setCustomTextureId(textureId);
                }
            }));
        }

        return buttonsScrollView;
    }

    private class_8021 buttonsModel() {
        ButtonsScrollView buttonsScrollView = new ButtonsScrollView(
                0, 0, container*3, this.field_22790);

        for (int i = 0; i < Models.all.size(); i++) {
            String modelId = Models.all.get(i);
            // Only the label uses spaces, so "slim_arm" displays as "slim arm" while modelId is
            // sent unchanged.
            String modelName = Models.all.get(i).replace("_", " ");
            MyButtonWidget modelButton = new MyButtonWidget(
                    0, 2,
                    container*3,
                    20,
                    class_2561.method_43470(modelName),
                    (buttonWidget -> {
                        if (field_22787 != null && field_22787.field_1687 != null) {
                            // Unlike texture and scale, the model is only sent and not set on the
                            // local entity.
                            ClientPlayNetworking.send(new SetModelPayload(targetEntityId, modelId));
                        }
                    })
            );

            buttonsScrollView.add(modelButton);
        }

        return buttonsScrollView;
    }

    private class_8021 bigSmallHuman() {
        class_7845 grid = new class_7845();
        class_7845.class_7939 adder = grid.method_47610(2);
        // Without a world, the grid is returned empty and the middle column has no buttons.
        if (field_22787 != null && field_22787.field_1687 != null) {
            class_7842 empty = new class_7842(class_2561.method_43470(""), field_22793);

            empty.method_53533(5);

            // The same empty label fills both columns of the first row, placing the two scale
            // buttons on the row below.
            adder.method_47612(empty);
            adder.method_47612(empty);

            // Read from the entity on each build, so both button labels show the scale current at
            // that moment.
            entityScale = humanEntity.getCustomScale();

            adder.method_47612(class_4185.method_46430(
                    class_2561.method_43470("⬆ " + entityScale),
                    button -> {
                        // Steps by 0.1, rounded to a tenth so 1.5 is reached, and wraps to 1.0 above
                        // 1.5; the button labels show the value from the last init only.
                        entityScale = Math.round((entityScale + 0.1f) * 10) / 10f;
                        if (entityScale > 1.5f) {
                            entityScale = 1.0f;
                        }
                        ClientPlayNetworking.send(new SetScalePayload(targetEntityId, entityScale));
                        humanEntity.setCustomScale(entityScale);
                    }
            ).method_46432(container * 3).method_46431());
            adder.method_47612(class_4185.method_46430(
                    class_2561.method_43470("⬇ " + entityScale),
                    button -> {
                        // Steps down by 0.1 without rounding and wraps to 1.0 once the result
                        // falls below 0.3.
                        entityScale -= 0.1f;
                        if (entityScale < 0.3f) {
                            entityScale = 1.0f;
                        }
                        ClientPlayNetworking.send(new SetScalePayload(targetEntityId, entityScale));
                        humanEntity.setCustomScale(entityScale);
                    }
            ).method_46432(container * 3).method_46431());
        }
        return grid;
    }
    private String extractTextureId(class_2960 texture) {
        String path = texture.method_12832();

        // Example: "custom/alex.png" loses its extension to become "custom/alex", then everything
        // up to the last slash is dropped, leaving "alex".
        if (path.endsWith(".png")) {
            path = path.substring(0, path.length() - 4);
        }

        int lastSlash = path.lastIndexOf('/');
        if (lastSlash != -1) {
            path = path.substring(lastSlash + 1);
        }

        return path;
    }

    private void renderEntityPreview(float tickDelta, int x, int y, float baseScale) {
        class_898 dispatcher = class_310.method_1551().method_1561();
        // Switched off before drawing and back on after the buffer is ended, so the setting is
        // restored for the rest of rendering.
        dispatcher.method_3948(false);

        class_4587 matrices = new class_4587();
        matrices.method_46416(x, y, 100.0F);
        // The final size is baseScale times entityScale, so 50 at scale 1.2 gives 60 on each axis.
        matrices.method_22905(baseScale*entityScale, baseScale*entityScale, baseScale*entityScale);
        // rotationYXZ takes Y, X and Z angles in radians; at entityYaw 0 the Y turn is 180°, and X
        // is always turned 180°.
        Quaternionf rotation = new Quaternionf()
                .rotationYXZ(
                        (float) Math.toRadians(entityYaw + 180),
                        (float) Math.toRadians(180),
                        (float) Math.toRadians(0)
                );
        matrices.method_22907(rotation);

        dispatcher.method_62424(
                humanEntity,
                0, 0, 0,
                tickDelta,
                matrices,
                class_310.method_1551().method_22940().method_23000(),
                0xF000F0
        );

        // Ended on the same buffer source that was passed to the dispatcher, before
        // method_3948(true).
        class_310.method_1551().method_22940().method_23000().method_22993();
        dispatcher.method_3948(true);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // The id lookup only checks that the entity still exists in the world; the object drawn is
        // the humanEntity captured in the constructor.
        if (field_22787 != null && field_22787.field_1687 != null) {
            class_1297 entity = field_22787.field_1687.method_8469(targetEntityId);
            if (entity != null) {
                // These values must match the hit box in method_25402, or dragging would start
                // away from the preview.
                int previewX = field_22789 / 2;
                int previewY = field_22790 / 2 + 30;
                float scale = 50.0f;

                renderEntityPreview(delta, previewX, previewY, scale);
            }
        }
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25420(context, mouseX, mouseY, deltaTicks);
        int backgroundColor = 0x80000000;
        // Painted over the default background across the whole screen.
        context.method_25294(0, 0, this.field_22789, this.field_22790, backgroundColor);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        assert humanEntity != null;
        // Sets the texture and model columns, which are each container*3 wide.
        container = this.field_22789/12;
        class_7845 allGrid = new class_7845();
        class_7845 grid = new class_7845();
        class_7845.class_7939 allAdder = allGrid.method_47610(1);
        class_7845.class_7939 adder = grid.method_47610(3);
        // The order of the adds fixes the column order: textures, then scale, then models.
        adder.method_47612(buttonsTexture());
        adder.method_47612(bigSmallHuman());
        adder.method_47612(buttonsModel());

        allAdder.method_47612(new TitleWidget(0, 0, this.field_22789, 20, class_2561.method_43470("Customize Model & Skin")));

        allAdder.method_47612(grid);

        allGrid.method_48222();
        allGrid.method_48206(this::method_37063);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) {
            int previewX = this.field_22789 / 2;
            int previewY = this.field_22790 / 2 + 30;
            float scale = 50.0f;

            // Gives a hit box 50 wide and 100 tall centred on the preview point. For a 480x270
            // screen, that spans x from 215 to 265 and y from 115 to 215.
            int previewWidth = (int) (1 * scale);
            int previewHeight = (int) (2 * scale);

            int renderAreaX = previewX - previewWidth / 2;
            int renderAreaY = previewY - previewHeight / 2;

            if (mouseX >= renderAreaX && mouseX <= renderAreaX + previewWidth &&
                    mouseY >= renderAreaY && mouseY <= renderAreaY + previewHeight) {
                isDragging = true;
                lastMouseX = mouseX;
                return true;
            }
        }
        // Presses outside the box, or with other buttons, go to the default handling so that
        // widgets still receive clicks.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // Any left-button release ends dragging and is consumed, even when no drag was in
            // progress.
            isDragging = false;
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (isDragging && button == 0) {
            double delta = mouseX - lastMouseX;
            // Turns at half a degree per pixel, so a 40-pixel move to the right adds 20 degrees.
            entityYaw += (float)(delta * 0.5);
            // Updated so that each event adds only the movement since the previous one.
            lastMouseX = mouseX;
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }
}
