// Stand-in for Minecraft's PacketCodecs (class_9135); the real game is not served here.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.util.Collection;
import java.util.function.IntFunction;

public interface class_9135 {
    class_9139<ByteBuf, Boolean> field_48547 = class_9139.method_56437(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    class_9139<ByteBuf, Integer> field_48550 = class_9139.method_56437(class_2540::writeVarInt, class_2540::readVarInt);
    class_9139<ByteBuf, Float> field_48552 = class_9139.method_56437(ByteBuf::writeFloat, ByteBuf::readFloat);
    class_9139<ByteBuf, Double> field_48553 = class_9139.method_56437(ByteBuf::writeDouble, ByteBuf::readDouble);
    class_9139<ByteBuf, String> field_48554 = class_9139.method_56437((buf, s) -> class_2540.writeString(buf, s, 32767), buf -> class_2540.readString(buf, 32767));
    class_9139<ByteBuf, Integer> field_49675 = class_9139.method_56437(ByteBuf::writeInt, ByteBuf::readInt);

    static <B extends ByteBuf, V, C extends Collection<V>> class_9139<B, C> method_56376(IntFunction<C> factory, class_9139<? super B, V> elementCodec) {
        return class_9139.method_56437((buf, values) -> {
            class_2540.writeVarInt(buf, values.size());
            for (V v : values) elementCodec.encode(buf, v);
        }, buf -> {
            int size = class_2540.readVarInt(buf);
            C values = factory.apply(Math.min(size, 65536));
            for (int i = 0; i < size; i++) values.add(elementCodec.decode(buf));
            return values;
        });
    }
}
