// Stand-in for Minecraft's ServerPlayerEntity (class_3222); the real game is not served here.
package net.minecraft;

import java.util.Collections;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public final class_3225 field_13974;
    private class_1297 cameraEntity;

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.server = server;
        this.field_13974 = new class_3225(this);
    }

    public MinecraftServer method_5682() { return server; }
    public class_3218 method_51469() { return (class_3218) method_37908(); }

    public class_1297 method_14242() { return cameraEntity == null ? this : cameraEntity; }
    /**
     * Nothing is sent to the client here, unlike Minecraft, which tells it about the new camera.
     */
    public void method_14224(class_1297 entity) { this.cameraEntity = entity == null ? this : entity; }

    /** Takes over what a respawned player keeps from the old one (chat, game mode; when alive also inventory, health and place). */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        this.chatLog = oldPlayer.chatLog;
        this.creative = oldPlayer.creative;
        if (alive) {
            Collections.copy(method_31548().field_7547, oldPlayer.method_31548().field_7547);
            method_31548().field_7545 = oldPlayer.method_31548().field_7545;
            method_6033(oldPlayer.method_6032());
            method_5808(oldPlayer.method_23317(), oldPlayer.method_23318(), oldPlayer.method_23321(), oldPlayer.method_36454(), oldPlayer.method_36455());
        }
    }
}
