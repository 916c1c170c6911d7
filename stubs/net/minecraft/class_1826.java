// Stand-in for Minecraft's SpawnEggItem (class_1826); the real game is not served here.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<? extends class_1308> type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    /** Spawns its type on the face clicked and uses up one item unless the player is creative. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        if (!(context.method_8045() instanceof class_3218 world)) return class_1269.field_5812;
        // Always offset; the game keeps a collisionless clicked position.
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        class_1297 entity = type.method_5883(world);
        if (entity == null) return class_1269.field_5812;
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
        world.method_8649(entity);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_68878()) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
