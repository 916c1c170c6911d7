// Stand-in for Minecraft's EntityHitResult (class_3966); the real game is not served here.
package net.minecraft;

public class class_3966 extends class_239 {
    /**
     * Keeps no entity, unlike Minecraft's getEntity.
     */
    public class_3966(class_1297 entity) { super(entity.method_19538()); }
}
