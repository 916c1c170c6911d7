// Stand-in for Minecraft's ClientPlayerEntity (class_746): follows the server player with its UUID; the real game is not served here.
package net.minecraft;

import java.util.List;

public class class_746 extends class_1657 {
    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world);
        this.method_5826(serverPlayer.method_5667());
        this.method_5838(serverPlayer.method_5628());
        world.clientPlayer = this;
    }

    /**
     * Reads come from the server player with the same UUID while one is found, and from this
     * entity otherwise; the game's client player holds its own synced state.
     */
    private class_3222 host() {
        return ((class_638) method_37908()).serverWorld.method_8503().method_3760().method_14602(method_5667());
    }

    @Override public double method_23317() { class_3222 p = host(); return p != null ? p.method_23317() : super.method_23317(); }
    @Override public double method_23318() { class_3222 p = host(); return p != null ? p.method_23318() : super.method_23318(); }
    @Override public double method_23321() { class_3222 p = host(); return p != null ? p.method_23321() : super.method_23321(); }
    @Override public float method_36454() { class_3222 p = host(); return p != null ? p.method_36454() : super.method_36454(); }
    @Override public float method_36455() { class_3222 p = host(); return p != null ? p.method_36455() : super.method_36455(); }
    @Override public boolean method_5715() { class_3222 p = host(); return p != null ? p.method_5715() : super.method_5715(); }
    @Override public class_1799 method_5998(class_1268 hand) { class_3222 p = host(); return p != null ? p.method_5998(hand) : super.method_5998(hand); }
    @Override public boolean method_68878() { class_3222 p = host(); return p != null ? p.method_68878() : super.method_68878(); }
    @Override public List<class_2561> getChatLog() { class_3222 p = host(); return p != null ? p.getChatLog() : super.getChatLog(); }
}
