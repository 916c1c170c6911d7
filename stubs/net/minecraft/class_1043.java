// Stand-in for Minecraft's NativeImageBackedTexture (class_1043); the real game is not served here.
package net.minecraft;

import java.util.function.Supplier;

public class class_1043 extends class_1044 {
    private final class_1011 image;

    /**
     * Only keeps the image; the name is unused and no GPU texture is made.
     */
    public class_1043(Supplier<String> nameSupplier, class_1011 image) { this.image = image; }
}
