/*
 * Creates twelve key bindings and registers them through Fabric's KeyBindingHelper, keeping each
 * returned object in a public static field. Each binding has a key.humans translation key, the
 * input type class_3675.class_307.field_1668, a default GLFW key, and the shared
 * category.humans.controls category. The fields stay null until register() runs, so it must be
 * called during client setup before any of them is read.
 */
package com.lanvivan.humans.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KeyBindings {
    /**
     * Assigned only in register(), which sets all twelve fields; each holds the instance that
     * registerKeyBinding returned, not the one built inline.
     */
    public static class_304 TEXTURE_MODEL_CONTROLLER;
    public static class_304 TALK;
    public static class_304 CUSTOMIZE_3_BUTTON;
    public static class_304 BUTTON_1;
    public static class_304 BUTTON_2;
    public static class_304 BUTTON_3;
    public static class_304 ROTATE_RIGHT;
    public static class_304 ROTATE_LEFT;
    public static class_304 MOVE;
    public static class_304 BACK;
    public static class_304 ENTITIES_CONTROLLER;
    public static class_304 ACTION;

    public static void register() {
        // Registration order differs from field order, but each field is still assigned exactly
        // once per call to register().
        TEXTURE_MODEL_CONTROLLER = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.texture_controller", class_3675.class_307.field_1668, GLFW.GLFW_KEY_L, "category.humans.controls")
        );
        TALK = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.talk", class_3675.class_307.field_1668, GLFW.GLFW_KEY_X, "category.humans.controls")
        );
        ROTATE_RIGHT = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.rotate_right", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Y, "category.humans.controls")
        );
        ROTATE_LEFT = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.rotate_left", class_3675.class_307.field_1668, GLFW.GLFW_KEY_T, "category.humans.controls")
        );
        MOVE = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.move", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_BRACKET, "category.humans.controls")
        );
        BACK = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.back", class_3675.class_307.field_1668, GLFW.GLFW_KEY_SEMICOLON, "category.humans.controls")
        );
        ENTITIES_CONTROLLER = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.entities_controller", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, "category.humans.controls")
        );
        ACTION = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.action", class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT_BRACKET, "category.humans.controls")
        );
        CUSTOMIZE_3_BUTTON = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.customize_3_button_action", class_3675.class_307.field_1668, GLFW.GLFW_KEY_P, "category.humans.controls")
        );
        // The defaults Q, R and Z for BUTTON_1 to BUTTON_3 match the three keys named in the title
        // of CustomizeButtonsScreen.
        BUTTON_1 = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.button_1", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Q, "category.humans.controls")
        );
        BUTTON_2 = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.button_2", class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, "category.humans.controls")
        );
        BUTTON_3 = KeyBindingHelper.registerKeyBinding(
                new class_304("key.humans.button_3", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Z, "category.humans.controls")
        );
    }
}
