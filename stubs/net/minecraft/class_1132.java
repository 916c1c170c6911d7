// Stand-in for Minecraft's IntegratedServer (class_1132): one overworld and its player manager; the real game is not served here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    public class_1132() {
        this.overworld = new class_3218(this);
        this.playerManager = new class_3324(this);
    }
}
