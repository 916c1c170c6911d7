// Stand-in for Minecraft's PacketEncoder (class_9142); the real game is not served here.
package net.minecraft;

@FunctionalInterface
public interface class_9142<O, T> {
    void encode(O buf, T value);
}
