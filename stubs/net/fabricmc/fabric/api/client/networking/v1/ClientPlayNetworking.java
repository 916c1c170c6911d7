// Stand-in for Fabric API's ClientPlayNetworking; the real Fabric API is not served here.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = Collections.synchronizedMap(new LinkedHashMap<>());

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (PayloadTypeRegistry.playS2C().get(type.id()) == null) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \"" + type.id() + "\" for play S2C");
        }
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static PlayPayloadHandler<?> unregisterGlobalReceiver(class_2960 id) {
        return RECEIVERS.remove(id);
    }

    /** Sends to the integrated server: C2S codec round trip, then the server receiver with the server player. */
    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        // The server receiver runs at once on this thread, unlike Fabric, which sends over the
        // connection.
        class_8710 decoded = PayloadTypeRegistry.playC2S().encodeAndDecode(payload);
        ServerPlayNetworking.receiveFromClient(decoded, client.method_1576().method_3760().method_14602(client.field_1724.method_5667()));
    }

    /** Host side: the client side of the connection handing a decoded payload to its receiver; dropped if none. */
    @SuppressWarnings("unchecked")
    public static void receiveFromServer(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().id());
        if (handler == null) return;
        handler.receive(payload, () -> class_310.method_1551().field_1724);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_746 player();
    }
}
