// Stand-in for Minecraft's PacketDecoder (class_9141); the real game is not served here.
package net.minecraft;

@FunctionalInterface
public interface class_9141<I, T> {
    T decode(I buf);
}
