// Stand-in for Fabric API's ServerPlayNetworking; the real Fabric API is not served here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = Collections.synchronizedMap(new LinkedHashMap<>());

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (PayloadTypeRegistry.playC2S().get(type.id()) == null) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \"" + type.id() + "\" for play C2S");
        }
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /** Sends to the client: S2C codec round trip, then the client receiver, if any. */
    public static void send(class_3222 player, class_8710 payload) {
        // Unlike Fabric API, which queues the packet on the player's connection, this stub ignores
        // the player and hands the decoded payload straight to the client receiver.
        ClientPlayNetworking.receiveFromServer(PayloadTypeRegistry.playS2C().encodeAndDecode(payload));
    }

    /** Host side: the server side of the connection handing a decoded payload to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receiveFromClient(class_8710 payload, class_3222 player) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().id());
        if (handler == null) return;
        handler.receive(payload, () -> player);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
