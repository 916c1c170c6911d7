/*
 * Square clickable widget that shows a small model of a human wearing a given texture and runs a
 * callback when clicked. The constructor builds its own HumanEntity in the client's current world
 * and gives it that texture, also setting the texture as a hidden custom name. Each frame, the
 * widget's draw method scales and rotates that entity into place. renderEntity then gets the
 * entity's renderer, builds a render state and draws it into the shared entity buffers, which are
 * flushed straight afterwards.
 */
package com.lanvivan.humans.client.gui.widget;

import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.registry.ModEntities;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4597;
import net.minecraft.class_6382;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class ModelTexturePreviewButton extends class_339 {
    /**
     * Callback run on every click; it takes no arguments.
     */
    private final Runnable onClick;
    /**
     * Entity used only for drawing; it is constructed here and not spawned by this class.
     */
    private final HumanEntity previewEntity;

    public ModelTexturePreviewButton(int x, int y, int size, String texture, Runnable onClick) {
        // Width and height both equal size, and the message is empty.
        super(x, y, size, size, class_2561.method_43473());
        this.onClick = onClick;

        // Create a preview entity and set its texture
        var world = class_310.method_1551().field_1687;
        // The entity is created against whatever world the client holds when the button is built.
        this.previewEntity = new HumanEntity(ModEntities.HUMAN, world);

        this.previewEntity.setCustomTextureId(texture);

        // The texture string is also set as the entity's custom name, kept invisible so no label
        // is drawn over the preview.
        this.previewEntity.method_5665(class_2561.method_30163(texture));
        this.previewEntity.method_5880(false);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Runs the callback for any click the widget reports, ignoring the coordinates.
        this.onClick.run();
    }

    /**
     * No narration is supplied for this button.
     */
    @Override
    protected void method_47399(class_6382 builder) {}

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        class_310 client = class_310.method_1551();
        var entityRenderDispatcher = client.method_1561();

        entityRenderDispatcher.method_3948(false);

        // Position to render the entity preview
        int centerX = this.method_46426() + this.method_25368() / 2;
        int centerY = this.method_46427() + this.method_25364() / 2;
        float scale = 12.0f;  // Adjust this to fit the button

        // This push is matched by the pop after drawing, so the translate, scale and rotation do
        // not affect anything drawn later.
        context.method_51448().method_22903();
        // Moves 5 pixels below the centre and to depth 100, then scales by 12 so the model fits
        // inside a 25-pixel button.
        context.method_51448().method_46416(centerX, centerY + 5, 100);
        context.method_51448().method_22905(scale, scale, scale);

        // Rotate to show the front of the entity
        var rotation = new Quaternionf().rotationYXZ((float)Math.toRadians(180.0), (float)Math.toRadians(180.0), 0.0f);
        context.method_51448().method_22907(rotation);

        // Render the entity using EntityRenderer and invoke draw() to flush buffers
        class_4597.class_4598 vertexConsumers = client.method_22940().method_23000();
        renderEntity(this.previewEntity, deltaTicks, context, vertexConsumers, entityRenderDispatcher);
        vertexConsumers.method_22993();

        context.method_51448().method_22909();

        entityRenderDispatcher.method_3948(true);
    }

    /**
     * The dispatcher's renderer has a render-state type unknown here; the type parameter S ties
     * the state it creates to the same renderer's draw call, which is why the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private <S extends class_10017> void renderEntity(HumanEntity entity, float tickDelta, class_332 context, class_4597 vertexConsumers, class_898 entityRenderDispatcher) {
        class_897<HumanEntity, S> renderer = (class_897<HumanEntity, S>) entityRenderDispatcher.method_3953(entity);
        S renderState = renderer.method_62425(entity, tickDelta);
        // Draws into the context's matrix stack at full brightness, 0xF000F0.
        renderer.method_3936(renderState, context.method_51448(), vertexConsumers, 0xF000F0);
    }
}
