// Stand-in for Minecraft's ButtonTextures (class_8666); the real game is not served here.
package net.minecraft;

public record class_8666(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused, class_2960 disabledFocused) {
    public class_8666(class_2960 enabled, class_2960 disabled) {
        this(enabled, disabled, enabled, disabled);
    }

    public class_2960 method_52729(boolean enabled, boolean focused) {
        return enabled ? (focused ? enabledFocused : this.enabled) : (focused ? disabledFocused : this.disabled);
    }
}
