// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): a player's clicks as the server handles them; the real game is not served here.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    public class_3225(class_3222 player) {}

    /** Use on a block: UseBlockCallback first; on PASS, the item's useOnBlock. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hitResult);
        if (result != class_1269.field_5811) return result;
        return stack.method_7909().method_7884(new class_1838(player, hand, hitResult));
    }

    /** Use in the air: the item's use. */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        return stack.method_7909().method_7836(world, player, hand);
    }
}
