// Stand-in for Minecraft's MobNavigation (class_1409); the real game is not served here.
package net.minecraft;

public class class_1409 extends class_1408 {
    public class_1409(class_1308 entity, class_1937 world) {
        super(entity, world);
    }
}
