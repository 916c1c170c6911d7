// Stand-in for Minecraft's DamageSource (class_1282); the real game is not served here.
package net.minecraft;

public class class_1282 {
    private final class_1297 attacker;

    /**
     * The damage type is dropped; the game's source keeps it.
     */
    public class_1282(class_6880<class_8110> type, class_1297 attacker) { this.attacker = attacker; }

    public class_1297 method_5529() { return attacker; }
}
