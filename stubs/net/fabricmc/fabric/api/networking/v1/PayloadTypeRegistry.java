// Stand-in for Fabric API's PayloadTypeRegistry; the real Fabric API is not served here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import org.jetbrains.annotations.Nullable;

public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>("C2S", 32767);
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>("S2C", 1048576);

    private final Map<class_2960, class_8710.class_9155<B, ?>> types = Collections.synchronizedMap(new LinkedHashMap<>());
    private final String side;
    private final int maxPayloadSize;

    private PayloadTypeRegistry(String side, int maxPayloadSize) {
        this.side = side;
        this.maxPayloadSize = maxPayloadSize;
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        class_8710.class_9155<B, T> type = new class_8710.class_9155<>(id, (class_9139<B, T>) codec);
        if (types.putIfAbsent(id.id(), type) != null) {
            throw new IllegalArgumentException(String.format("Packet type %s is already registered for play %s!", id.id(), side));
        }
        return type;
    }

    /** Host side: the ids registered in this direction. */
    public Set<class_2960> ids() {
        synchronized (types) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(types.keySet()));
        }
    }

    /** Host side: the type registered for an id in this direction, or null. */
    public @Nullable class_8710.class_9155<B, ?> get(class_2960 id) {
        return types.get(id);
    }

    /**
     * Host side: what the connection does with a payload in this direction. Encodes it with its
     * codec into a RegistryByteBuf and decodes a new payload from those bytes.
     */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T encodeAndDecode(T payload) {
        class_2960 id = payload.method_56479().id();
        class_8710.class_9155<B, T> type = (class_8710.class_9155<B, T>) types.get(id);
        if (type == null) {
            throw new IllegalArgumentException(String.format("Cannot send payload %s: no play %s codec is registered for it", id, side));
        }
        B buf = (B) new class_9129(Unpooled.buffer());
        type.codec().encode(buf, payload);
        if (buf.readableBytes() > maxPayloadSize) {
            throw new IllegalArgumentException("Payload " + id + " may not be larger than " + maxPayloadSize + " bytes");
        }
        T decoded = type.codec().decode(buf);
        if (buf.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + id + " was larger than I expected, found " + buf.readableBytes() + " bytes extra whilst reading it");
        }
        return decoded;
    }
}
