// Stand-in for Minecraft's ClientWorld (class_638): in singleplayer it answers from the server world; the real game is not served here.
package net.minecraft;

import java.util.UUID;

public class class_638 extends class_1937 {
    final class_3218 serverWorld;
    class_746 clientPlayer;

    public class_638(class_3218 serverWorld) {
        super(serverWorld);
        this.serverWorld = serverWorld;
    }

    @Override public long method_8510() { return serverWorld.method_8510(); }

    @Override public class_1297 method_8469(int id) { return asSeenHere(super.method_8469(id)); }
    @Override public class_1297 method_66347(UUID uuid) { return asSeenHere(super.method_66347(uuid)); }

    private class_1297 asSeenHere(class_1297 entity) {
        return entity instanceof class_3222 && clientPlayer != null && entity.method_5667().equals(clientPlayer.method_5667()) ? clientPlayer : entity;
    }
}
