// Stand-in for Minecraft's PlayerEntity (class_1657); the real game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    List<class_2561> chatLog = new ArrayList<>();
    boolean creative;

    public class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public static class_5132.class_5133 method_7354() {
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1F)
                .method_26867(class_5134.field_23726).method_26867(class_5134.field_47758).method_26867(class_5134.field_47759);
    }

    public class_1661 method_31548() { return inventory; }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(inventory.field_7545);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(inventory.field_7545, stack);
    }

    public void method_7350() {}

    /** Adds the message to this player's chat log. */
    public void method_7353(class_2561 message, boolean overlay) { getChatLog().add(message); }

    /** The messages sent to this player, oldest first. */
    public List<class_2561> getChatLog() { return chatLog; }

    public boolean method_68878() { return creative; }

    /** Puts the player in creative mode (true) or survival mode (false). */
    public void setCreative(boolean creative) { this.creative = creative; }

    /** A right-click on an entity: UseEntityCallback first; on PASS with a living entity, the held item's useOnEntity. */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(this, method_37908(), hand, entity, null);
        if (result != class_1269.field_5811) return result;
        // Skips the entity's own interact, which the game asks before the held item.
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && entity instanceof class_1309 living) return stack.method_7920(this, living, hand);
        return class_1269.field_5811;
    }

    /** An attack: damages the target with a source whose attacker is this player, by the player's attack damage. */
    public void method_7324(class_1297 target) {
        // Flat damage; the game also weighs cooldown, criticals and enchantments.
        if (method_37908() instanceof class_3218 world)
            target.method_64397(world, new class_1282(class_6880.method_40223(new class_8110("player", 0.1F)), this), (float) method_26825(class_5134.field_23721));
    }

    @Override
    public void method_6078(class_1282 damageSource) {}
}
