package com.lanvivan.humans.client.gui.widgets;

import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.registry.ModEntities;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_1937;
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
    private final Runnable onClick;
    private final HumanEntity previewEntity;

    public ModelTexturePreviewButton(int x, int y, int widgetWidth, int widgetHeight, String texture, Runnable onClick) {
        super(x, y, widgetWidth, widgetHeight, class_2561.method_43473());
        this.onClick = onClick;

        // Create the entity that will be rendered as a preview
        class_1937 world = class_310.method_1551().field_1687;
        // Preview uses a client-side entity in the current client world; it is never added to that
        // world.
        this.previewEntity = new HumanEntity(ModEntities.HUMAN, world);

        this.previewEntity.setCustomTextureId(texture);
        this.previewEntity.method_5665(class_2561.method_30163(texture));
        // Name tag display is turned off so the texture id set above as the name is not drawn.
        this.previewEntity.method_5880(false);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onClick.run();
    }

    @Override
    protected void method_47399(class_6382 builder) {
        // Not needed for now
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Render the hover background
        int backgroundColor = this.method_49606() ? 0xAADDDDDD : 0xAAFFFFFF
                ;
        context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.method_25368(), this.method_46427() + this.method_25364(), backgroundColor);

        // Get the Minecraft client and entity renderer
        class_310 client = class_310.method_1551();
        class_898 dispatcher = client.method_1561();

        // Disable rendering of shadows
        dispatcher.method_3948(false);

        // Centered position
        int centerX = this.method_46426() + this.method_25368() / 2;
        int centerY = this.method_46427() + this.method_25364() / 2;

        // Scale for rendering, adjusting based on the size of the button
        float targetSize = Math.min(this.method_25368(), this.method_25364()); // Model should roughly fill the button
        float baseScale = targetSize / 2; // Ensure the model is well-sized within the box

        // Draw the entity (flipped)
        context.method_51448().method_22903();
        // Moved down by one scale unit so the model's origin at its feet lands below the centre,
        // and forward on z so it draws above the background.
        context.method_51448().method_46416(centerX, centerY + baseScale, 100.0F);
        context.method_51448().method_22905(baseScale, baseScale, baseScale); // Scale the entity
        // Rotating 180 degrees about both y and x turns the model upright and facing the viewer in
        // screen space, whose y axis points down.
        Quaternionf rotation = new Quaternionf().rotationYXZ((float) Math.toRadians(180.0F), (float) Math.toRadians(180.0F), (float) Math.toRadians(0.0F)); // Flip the entity 180 degrees
        context.method_51448().method_22907(rotation);

        // Render the entity using the buffer builder and immediate vertex consumers
        class_4597.class_4598 vertexConsumers = class_310.method_1551().method_22940().method_23000();
        this.renderEntity(previewEntity, deltaTicks, context, vertexConsumers, dispatcher);
        // Buffered geometry is flushed before the pose is popped so it is drawn with this
        // transform.
        vertexConsumers.method_22993();
        context.method_51448().method_22909();

        // Re-enable shadows after drawing the entity
        dispatcher.method_3948(true);
    }



    private <S extends class_10017> void renderEntity(HumanEntity entity, float tickDelta, class_332 context, class_4597 vertexConsumers, class_898 dispatcher) {
        // Get the renderer for the entity
        class_897<HumanEntity, S> renderer = (class_897<HumanEntity, S>) dispatcher.method_3953(entity);

        // Create a new render state for the entity and fill it with the current entity information
        S renderState = renderer.method_62425(entity, tickDelta);

        // Use the renderer to render the entity with the new render state at full brightness
        renderer.method_3936(renderState, context.method_51448(), vertexConsumers, 15728880);
    }
}
