// Stand-in for Minecraft's CustomPayload (class_8710); the real game is not served here.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public interface class_8710 {
    class_8710.class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 id) {}

    record class_9155<B extends ByteBuf, T extends class_8710>(class_8710.class_9154<T> id, class_9139<B, T> codec) {}
}
