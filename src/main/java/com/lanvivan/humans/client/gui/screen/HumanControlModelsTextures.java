/*
 * Screen for changing a human entity's texture, model and scale, with a live 3D preview of that
 * entity in the middle that can be turned by dragging. Init builds a left grid with one preview
 * button per texture that CustomTextureLoader finds. It also builds a right grid with a scale
 * button followed by one button per entry in Models.all. Texture and scale buttons send a payload
 * to the server and also change the client-side entity at once, while model buttons only send a
 * payload. Render draws the target at entityYaw, and the mouse press, drag and release handlers
 * update that yaw together through isDragging and lastMouseX.
 */
package com.lanvivan.humans.client.gui.screen;

import com.lanvivan.humans.client.CustomTextureLoader;
import com.lanvivan.humans.client.gui.widget.ModelTexturePreviewButton;
import com.lanvivan.humans.client.gui.widget.MyButtonWidget;
import com.lanvivan.humans.client.util.Models;
import com.lanvivan.humans.entity.HumanEntity;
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
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_7845;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class HumanControlModelsTextures extends class_437 {
    private final int targetEntityId;
    /**
     * Fixed multiplier applied on top of the scale passed to renderEntityPreview; the scale
     * button's local variable of the same name does not touch it.
     */
    private final float entityScale = 1.0f;
    /**
     * Preview yaw in degrees, changed only by dragging; 180 is added to it when rendering.
     */
    private float entityYaw = 0.0f;
    /**
     * Mouse x from the previous press or drag event, used to turn horizontal movement into yaw.
     */
    private double lastMouseX;
    /**
     * True from a left press inside the preview box until the next left release.
     */
    private boolean isDragging = false;

    public HumanControlModelsTextures(int entityId, String name) {
        super(class_2561.method_43470(name));
        this.targetEntityId = entityId;
    }

    private void buttonsTexture(class_7845.class_7939 adder) {
        // Reloads the texture folder each time init runs, so the list reflects the folder contents
        // at that moment.
        CustomTextureLoader.loadAllTexturesFromFolder();
        List<class_2960> textureOptions = CustomTextureLoader.getLoadedTextures();

        int startX = 1;
        int startY = 6;

        for (int i = 0; i < textureOptions.size(); i++) {
            var texture = textureOptions.get(i);
            var textureId = extractTextureId(texture);

            // Square 25-pixel button that previews this texture on a model and applies it when
            // clicked.
            adder.method_47612(new ModelTexturePreviewButton(
                    startX + (i * 27), startY, 25, textureId, () -> {
                // Clicks do nothing while no client or world is loaded.
                if (this.field_22787 == null || this.field_22787.field_1687 == null) return;
                // The server is told first, and then the local entity is updated so the preview
                // shows the new texture immediately.
                ClientPlayNetworking.send(new SetTexturePayload(this.targetEntityId, textureId));
                var entity = this.field_22787.field_1687.method_8469(this.targetEntityId);
                if (entity instanceof HumanEntity human) {
                    human.setCustomTextureId(textureId);
                }
            }));
        }
    }

    private void buttonsModel(class_7845.class_7939 adder) {
        int startX = 1;
        int startY = 10;

        // Each press lowers the target's scale by 0.1 and resets it to 1.0 once the result drops
        // below 0.5; for example, a press at 0.5 gives 0.4, which becomes 1.0.
        var scaleButton = new MyButtonWidget(0, startY, 20, 20, class_2561.method_43470("↕"), buttonWidget -> {
            // Local default; it shadows the field and is replaced by the entity's scale when the
            // target is a HumanEntity.
            float entityScale = 1.0f;

            if (this.field_22787 == null || this.field_22787.field_1687 == null) return;
            var entity = this.field_22787.field_1687.method_8469(this.targetEntityId);
            if (entity instanceof HumanEntity human) {
                entityScale = human.getCustomScale();
                entityScale -= 0.1f;
                if (entityScale < 0.5f) {
                    entityScale = 1.0f;
                }
                // Send scale change to server
                ClientPlayNetworking.send(new SetScalePayload(this.targetEntityId, entityScale));
                human.setCustomScale(entityScale);
            }
        });

        adder.method_47612(scaleButton);

        for (int i = 0; i < Models.all.size(); i++) {
            // Underscores become spaces; the same spaced string is used both as the label and as
            // the model id in the payload.
            var modelId = Models.all.get(i).replace("_", " ");

            // Only the server is notified; this button does not change the client entity.
            var modelButton = new MyButtonWidget(startX + (i * 110), startY, 80, 20, class_2561.method_43470(modelId), buttonWidget -> {
                if (this.field_22787 == null || this.field_22787.field_1687 == null) return;
                ClientPlayNetworking.send(new SetModelPayload(this.targetEntityId, modelId));
            });
            adder.method_47612(modelButton);
        }
    }

    /**
     * Reduces a resource path to its bare file name: skins/red_shirt.png becomes red_shirt.
     */
    private String extractTextureId(class_2960 texture) {
        String path = texture.method_12832();

        if (path.endsWith(".png")) {
            path = path.substring(0, path.length() - 4);
        }

        int lastSlash = path.lastIndexOf('/');
        if (lastSlash != -1) {
            path = path.substring(lastSlash + 1);
        }

        return path;
    }

    private void renderEntityPreview(float tickDelta, class_1297 entity, int x, int y, float scale) {
        var entityRenderDispatcher = class_310.method_1551().method_1561();

        // Shadows are switched off for the preview draw and switched back on at the end of this
        // method.
        entityRenderDispatcher.method_3948(false);

        // Uses a fresh matrix stack rather than the draw context's, placing the entity at (x, y)
        // with a z of 100.
        var matrices = new class_4587();
        matrices.method_46416(x, y, 100f);

        // With the values passed from render, this is 50 * 1.0 = 50.
        float combinedScale = scale * entityScale;
        matrices.method_22905(combinedScale, combinedScale, combinedScale);

        // The 180-degree x rotation turns the model over to match the screen's downward y axis,
        // and entityYaw plus 180 sets the facing that dragging turns.
        var rotation = new Quaternionf()
                .rotationYXZ((float) Math.toRadians(entityYaw + 180.0f),
                        (float) Math.toRadians(180.0),
                        (float) Math.toRadians(0.0));
        matrices.method_22907(rotation);

        // Packed light value 0xF000F0 is full brightness, so world lighting does not darken the
        // preview.
        entityRenderDispatcher.method_62424(
                entity,
                0.0,
                0.0,
                0.0,
                tickDelta,
                matrices,
                class_310.method_1551().method_22940().method_23000(),
                0xF000F0
        );

        // Draws the buffered entity geometry now, while this setup still applies.
        class_310.method_1551().method_22940().method_23000().method_22993();
        entityRenderDispatcher.method_3948(true);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The widgets are drawn before the preview.
        super.method_25394(context, mouseX, mouseY, delta);

        if (this.field_22787 == null || this.field_22787.field_1687 == null) {
            return;
        }

        var entity = this.field_22787.field_1687.method_8469(this.targetEntityId);
        // If the id no longer resolves to an entity, no preview is drawn.
        if (entity == null) {
            return;
        }

        int previewX = this.field_22789 / 2;
        // These centre and scale values must match the ones the mouse-click handler uses for its
        // hit box.
        int previewY = this.field_22790 / 2 + 30;
        float scale = 50;

        renderEntityPreview(delta, entity, previewX, previewY, scale);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25420(context, mouseX, mouseY, deltaTicks);
        // Alpha 0x80 with black RGB, giving a half-transparent dark overlay across the whole
        // screen.
        int alpha = 0x80 << 24;
        context.method_25294(0, 0, this.field_22789, this.field_22790, alpha);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Left side: texture buttons
        class_7845 leftGrid = new class_7845();
        // The texture grid sits at the left edge, starting 60 pixels above the vertical centre.
        leftGrid.method_46421(1);
        leftGrid.method_46419(this.field_22790 / 2 - 60);
        class_7845.class_7939 leftAdder = leftGrid.method_47610(1);
        buttonsTexture(leftAdder);
        leftGrid.method_48222();
        leftGrid.method_48206(widget -> this.method_37063(widget));

        // Right side: scale and model buttons
        class_7845 rightGrid = new class_7845();
        // The right column starts 81 pixels from the right edge, leaving room for the 80-pixel
        // model buttons.
        rightGrid.method_46421(this.field_22789 - 81);
        rightGrid.method_46419(this.field_22790 / 2 - 30);
        class_7845.class_7939 rightAdder = rightGrid.method_47610(1);
        buttonsModel(rightAdder);
        rightGrid.method_48222();
        rightGrid.method_48206(widget -> this.method_37063(widget));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) {  // Left mouse button
            // Entity preview area coordinates
            int previewX = this.field_22789 / 2;
            int previewY = this.field_22790 / 2 + 30;
            float scale = 50;

            // The hit box is one scale wide and two scales tall around the preview point: on a
            // 400x300 screen, previewX is 200 and previewY is 180, so the box spans x 175 to 225
            // and y 130 to 230.
            int previewWidth = (int)(1f * scale);
            int previewHeight = (int)(2f * scale);

            int renderAreaX = previewX - previewWidth / 2;
            int renderAreaY = previewY - previewHeight / 2;

            // Check if mouse is within the entity preview area
            if (mouseX >= renderAreaX && mouseX <= renderAreaX + previewWidth &&
                    mouseY >= renderAreaY && mouseY <= renderAreaY + previewHeight) {
                // A drag starts here; the x is recorded so the first drag event measures from this
                // point.
                isDragging = true;
                lastMouseX = mouseX;
                // Consumes the click so it is not also passed on to the widgets.
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // Any left release ends dragging, even outside the preview, and is consumed without
            // going to the superclass.
            isDragging = false;
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (isDragging && button == 0) {
            // Measures the distance from the previous event rather than using deltaX, then stores
            // mouseX for the next event.
            double delta = mouseX - lastMouseX;
            // Half a degree per pixel: a 40-pixel drag to the right adds 20 degrees.
            this.entityYaw += (float)(delta * 0.5);  // Adjust rotation sensitivity
            lastMouseX = mouseX;
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }
}
