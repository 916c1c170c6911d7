// Stand-in for Fabric Loader's client launcher (KnotClient) and the host game it starts; the real ones are not served here.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1132;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5135;
import net.minecraft.class_5619;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;

public final class KnotClient {
    private static class_310 client;

    private KnotClient() {}

    /** Loads the mod from fabric.mod.json and opens a singleplayer game, once per JVM. */
    public static synchronized class_310 launch() {
        if (client != null) return client;
        // Entrypoints are read from the single fabric.mod.json on the classpath, whereas Fabric
        // Loader collects them from every mod it discovers.
        JsonObject entrypoints = readModJson().getAsJsonObject("entrypoints");
        for (Object main : create(entrypoints, "main")) ((ModInitializer) main).onInitialize();
        EntityComponentFactoryRegistry components = new EntityComponentFactoryRegistry();
        for (Object init : create(entrypoints, "cardinal-components")) {
            ((EntityComponentInitializer) init).registerEntityComponentFactories(components);
        }
        class_1132 server = new class_1132();
        File runDirectory = new File(System.getProperty("humans.run.dir", "run"));
        runDirectory.mkdirs();
        client = new class_310(runDirectory, server);
        for (Object init : create(entrypoints, "client")) ((ClientModInitializer) init).onInitializeClient();
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world);
        server.method_3760().connect(player);
        client.field_1687 = new class_638(world);
        client.field_1724 = new class_746(client.field_1687, player);
        return client;
    }

    /** One game tick: a server tick, then a client tick. */
    public static void tick(class_310 client) {
        client.method_1576().method_3748(() -> true);
        client.method_1574();
    }

    public static void main(String[] args) {
        class_310 game = launch();
        // The first argument is taken as a tick count, 20 when absent; the real KnotClient passes
        // its arguments to the game instead.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        for (int i = 0; i < ticks; i++) tick(game);
        System.out.println("Ran " + ticks + " game ticks.");
        for (class_1299<?> type : class_7923.field_41177) {
            System.out.println("entity type " + class_7923.field_41177.method_10221(type) + " attributes " + class_5135.DEFAULT_ATTRIBUTE_REGISTRY.get(type));
        }
        for (class_1792 item : class_7923.field_41178) {
            if (!class_7923.field_41178.method_10221(item).method_12836().equals("minecraft")) {
                System.out.println("item " + class_7923.field_41178.method_10221(item));
            }
        }
        for (class_1761 group : class_7923.field_44687) {
            List<String> entries = new ArrayList<>();
            for (class_1799 stack : group.method_47313()) entries.add(class_7923.field_41178.method_10221(stack.method_7909()).toString());
            System.out.println("item group " + group.method_7737().getString() + ": " + String.join(", ", entries));
        }
        System.out.println("payloads C2S: " + PayloadTypeRegistry.playC2S().ids());
        System.out.println("payloads S2C: " + PayloadTypeRegistry.playS2C().ids());
        for (class_304 key : class_304.all()) {
            System.out.println("key binding " + key.method_1431() + " (" + key.method_1423() + ") key " + key.keyCode());
        }
        for (class_1299<?> type : class_5619.factories().keySet()) {
            System.out.println("entity renderer for " + class_7923.field_41177.method_10221(type));
        }
        System.exit(0);
    }

    private static JsonObject readModJson() {
        try (InputStream in = KnotClient.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json is not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Object> create(JsonObject entrypoints, String key) {
        List<Object> instances = new ArrayList<>();
        if (entrypoints == null || !entrypoints.has(key)) return instances;
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            try {
                // Each name is loaded as a class and built with its no-argument constructor;
                // Fabric Loader's default adapter also accepts Class::method and Class::field
                // forms, which fail here.
                instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name.getAsString(), e);
            }
        }
        return instances;
    }
}
