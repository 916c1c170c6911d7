/*
 * Drives the P screen, which assigns animations to the Q, R and Z slots, and the L screen, which
 * sets a selected human's skin, model and size and shows a preview that can be turned by dragging.
 * Each test selects a human, opens a screen with its key, clicks widgets found by label and checks
 * the change on the human.
 */
package com.lanvivan.client;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvivan.humans.client.KeyBindings;
import com.lanvivan.humans.client.gui.screens.CustomizeButtonsScreen;
import com.lanvivan.humans.client.gui.screens.HumanControlModelsTextures;
import com.lanvivan.humans.client.gui.widgets.ModelTexturePreviewButton;
import com.lanvivan.humans.client.util.CustomizeButtonsState;
import com.lanvivan.humans.client.util.Models;
import com.lanvivan.humans.entity.HumanEntity;

import java.util.List;

import net.minecraft.class_339;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Client jobs 7 (P screen) and 8 (L screen), and the scale wrap of the L screen. */
class CustomizeScreensTest extends ClientTestBase {
    /**
     * Prefix the P screen puts before the label of the animation in slot 0, as the check after
     * choosing writing pc shows.
     */
    private static final String Q = "\uD83C\uDD60 ";

    /**
     * Finds a button whose label starts with the arrow, whatever scale it shows.
     */
    private static class_339 startingWith(String prefix) {
        return find(w -> w.method_25369().getString().startsWith(prefix));
    }

    @Test
    void pScreenAssignsAnAnimationToQ() throws Exception {
        HumanEntity h = select(human(2, 0));
        press(KeyBindings.CUSTOMIZE_3_BUTTON);
        assertInstanceOf(CustomizeButtonsScreen.class, screen());
        // An animation cannot be chosen until a slot is picked; once slot 0 is picked, its button
        // is disabled, the slot 1 button is enabled, free animations are enabled and animations
        // already held by a slot are disabled.
        assertFalse(find("writing pc").field_22763);
        click(find(Q + "head rotate right"));
        assertFalse(find(Q + "head rotate right").field_22763);
        assertTrue(find("\uD83C\uDD61 head rotate left").field_22763);
        assertTrue(find("writing pc").field_22763);
        assertTrue(find("jump 1").field_22763);
        assertFalse(find("head rotate left").field_22763);
        assertFalse(find("head rotate right").field_22763);
        assertFalse(find("phone call").field_22763);
        shot("customize_buttons");
        click(find("writing pc"));
        assertEquals(CustomizeButtonsState.ACTIONS[3], CustomizeButtonsState.get(0));
        assertFalse(find(Q + "writing pc").field_22763);
        // Key code 256 closes the screen, as the next check shows.
        key(256);
        assertNull(screen());
        // BUTTON_1 now plays writing_pc on the hands layer; the second press turns it off so it
        // does not stay on.
        press(KeyBindings.BUTTON_1);
        assertEquals("writing_pc", h.getAnimationController().getAnimation("hands"));
        press(KeyBindings.BUTTON_1);
    }

    @Test
    void lScreenSetsSkinModelAndSizeAndTurnsThePreview() throws Exception {
        skin("Bob");
        List<String> models = Models.all;
        // Only two models are offered so both fit on screen; the real list is put back in finally.
        Models.all = List.of("default", "marker");
        try {
            HumanEntity h = select(human(2, 0));
            press(KeyBindings.TEXTURE_MODEL_CONTROLLER);
            HumanControlModelsTextures s = assertInstanceOf(HumanControlModelsTextures.class, screen());
            shot("model_skin");
            click(find(w -> w instanceof ModelTexturePreviewButton
                    && "bob".equals(((HumanEntity) field(w, "previewEntity")).getCustomTextureId())));
            assertEquals("bob", h.getCustomTextureId());
            click(find("marker"));
            assertEquals("marker", h.getCustomModelId());
            // Size buttons show an arrow and the current scale; each click moves it by 0.1.
            click(find("⬆ 1.0"));
            assertEquals(1.1f, h.getCustomScale(), 1e-6);
            click(find("⬇ 1.0"));
            assertEquals(1.0f, h.getCustomScale(), 1e-6);

            // A 20 pixel drag to the right turns the preview by 10 degrees, half the drag
            // distance.
            s.method_25402(240, 165, 0);
            s.method_25403(260, 165, 0, 20, 0);
            s.method_25406(260, 165, 0);
            assertEquals(10f, (float) field(s, "entityYaw"));
            // After redrawing, the preview renders with the chosen skin and model, and shadows
            // must be on again once drawing ends.
            client.drawScreen(-1, -1);
            GeoEntityRenderer.LoadedResources drawn = ((GeoEntityRenderer<?, ?>) client.method_1561().method_3953(h)).getLastResources();
            assertEquals(id("custom/bob"), drawn.texture());
            assertEquals("assets/humans/geckolib/models/marker.geo.json", drawn.modelFile());
            assertTrue(client.method_1561().shadowsEnabled());
        } finally {
            Models.all = models;
        }
    }

    @Test
    void sizeStepsByATenthAndWrapsBackToOne() {
        HumanEntity h = select(human(2, 0));
        h.setCustomScale(1.4f);
        press(KeyBindings.TEXTURE_MODEL_CONTROLLER);
        // A step up from 1.5 lands on 1.0, and a step down from 0.3 also lands on 1.0.
        click(startingWith("⬆"));
        assertEquals(1.5f, h.getCustomScale(), 1e-6);
        click(startingWith("⬆"));
        assertEquals(1.0f, h.getCustomScale());
        key(256);
        h.setCustomScale(0.4f);
        press(KeyBindings.TEXTURE_MODEL_CONTROLLER);
        click(startingWith("⬇"));
        assertEquals(0.3f, h.getCustomScale(), 1e-6);
        click(startingWith("⬇"));
        assertEquals(1.0f, h.getCustomScale());
    }
}
