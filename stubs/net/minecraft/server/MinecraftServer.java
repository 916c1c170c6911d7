// Stand-in for Minecraft's MinecraftServer; the real game is not served here.
package net.minecraft.server;

import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public abstract class MinecraftServer implements Executor {
    protected class_3218 overworld;
    protected class_3324 playerManager;

    public class_3324 method_3760() { return playerManager; }
    public class_3218 method_30002() { return overworld; }
    /** A server tick: its world ticks. */
    public void method_3748(BooleanSupplier shouldKeepTicking) { overworld.method_18765(shouldKeepTicking); }

    /** Runs the task at once, as the game does when called on its own thread with nothing queued. */
    @Override
    public void execute(Runnable task) { task.run(); }
}
