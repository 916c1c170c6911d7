// Stand-in for Minecraft's MinecraftClient (class_310); the real game is not served here.
package net.minecraft;

import java.io.File;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {
    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final File field_1697;
    private final class_1132 server;
    private final class_1060 textureManager = new class_1060();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_4599 bufferBuilders = new class_4599();

    public class_310(File runDirectory, class_1132 server) {
        this.field_1697 = runDirectory;
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1132 method_1576() { return server; }

    /**
     * This runs the task at once on any thread, while the game queues tasks from other threads for
     * its render thread.
     */
    @Override
    public void execute(Runnable task) { task.run(); }

    /**
     * A null screen only clears the current one here, while the game opens the title screen when
     * no world is loaded.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) {
            class_304.method_1437();
            screen.method_25423(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    public void method_1574() {
        if (field_1755 != null) field_1755.method_25393();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Host: draws the current screen (mouse at the given GUI point) into a fresh DrawContext image. */
    public class_332 drawScreen(int mouseX, int mouseY) {
        class_332 context = new class_332(GUI_WIDTH, GUI_HEIGHT);
        if (field_1755 != null) field_1755.method_25394(context, mouseX, mouseY, 0.0F);
        return context;
    }

    public class_1060 method_1531() { return textureManager; }

    public class_898 method_1561() { return entityRenderDispatcher; }

    public class_4599 method_22940() { return bufferBuilders; }
}
