/*
 * Exercises the client half of the mod in a running game: its key bindings, custom skins loaded
 * from the run folder, how each entity renders, the one server-to-client payload, and the mixin
 * config with its refmap. Most checks go through ClientTestBase helpers: render draws an entity
 * and reports what a GeckoLib renderer resolved, and json reads a classpath resource. Animation
 * checks set a layer, tick once so the entity takes the change, then render before reading the
 * controllers.
 */
package com.lanvivan.client;

import static java.util.Map.entry;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvivan.humans.client.CustomTextureLoader;
import com.lanvivan.humans.client.renderer.HumanDataTickets;
import com.lanvivan.humans.client.renderer.HumanEntityRenderer;
import com.lanvivan.humans.client.renderer.SitEntityRenderer;
import com.lanvivan.humans.client.renderer.SleepEntityRenderer;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.SitEntity;
import com.lanvivan.humans.entity.SleepEntity;
import com.lanvivan.humans.network.PointPathPayload;
import com.lanvivan.humans.registry.ModEntities;
import com.lanvivan.humans.util.AnimController;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.Animation.LoopType;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/** Client jobs 1, 2, 3, 12 and 13: key bindings, custom skins, rendering, the S2C payload, the mixin config and refmap. */
class ClientStartTest extends ClientTestBase {

    @Test
    void twelveKeyBindingsInTheModsCategory() {
        // Names are the binding ids with their key.humans. prefix removed, each mapped to its
        // default GLFW key.
        Map<String, Integer> expected = Map.ofEntries(entry("texture_controller", GLFW_KEY_L), entry("talk", GLFW_KEY_X),
                entry("rotate_right", GLFW_KEY_Y), entry("rotate_left", GLFW_KEY_T), entry("move", GLFW_KEY_LEFT_BRACKET),
                entry("back", GLFW_KEY_SEMICOLON), entry("entities_controller", GLFW_KEY_C), entry("action", GLFW_KEY_RIGHT_BRACKET),
                entry("customize_3_button_action", GLFW_KEY_P), entry("button_1", GLFW_KEY_Q), entry("button_2", GLFW_KEY_R),
                entry("button_3", GLFW_KEY_Z));
        List<class_304> keys = class_304.all().stream().filter(k -> k.method_1423().equals("category.humans.controls")).toList();
        // Comparing whole maps means no binding may be missing or extra, and two bindings with the
        // same name would make toMap throw.
        assertEquals(expected, keys.stream().collect(Collectors.toMap(k -> k.method_1431().replace("key.humans.", ""), class_304::keyCode)));
        // Every binding in the category must have the same key type, field_1668.
        assertTrue(keys.stream().allMatch(k -> k.keyType() == class_3675.class_307.field_1668));
    }

    @Test
    void pngSkinsInTheRunFolderAreRegisteredAndAnsweredByTheModel() throws Exception {
        // The skin folder is deleted first, so the first load has to create it; listFiles gives
        // null when the folder does not exist, hence the empty-array guard.
        File dir = new File(client.field_1697, "human_textures");
        for (File f : dir.listFiles() == null ? new File[0] : dir.listFiles()) f.delete();
        dir.delete();
        CustomTextureLoader.loadAllTexturesFromFolder();
        assertTrue(dir.isDirectory());
        skin("Bob");
        // A non-PNG file sits next to Bob.png to show that the loader registers only PNG skins.
        Files.writeString(new File(dir, "notes.txt").toPath(), "not a skin");
        CustomTextureLoader.loadAllTexturesFromFolder();
        var textures = client.method_1531().registeredTextures().keySet();
        // Bob.png is registered as custom/bob, which shows the id is the lower-cased file name
        // without its extension.
        assertTrue(textures.contains(id("custom/bob")));
        assertTrue(textures.stream().noneMatch(t -> t.method_12832().contains("notes")));

        HumanEntity h = human(2, 0);
        h.setCustomTextureId("bob");
        assertEquals(id("custom/bob"), render(h).texture());
        // An id with no loaded skin falls back to textures/entity/<id>.png, so steve gives
        // textures/entity/steve.png.
        h.setCustomTextureId("steve");
        assertEquals(id("textures/entity/steve.png"), render(h).texture());
    }

    @Test
    void humansAndMarkersRenderWithTheirModelsAndSpotsDrawNothing() {
        HumanEntity h = human(2, 0);
        h.setCustomScale(1.25f);
        AnimController anims = h.getAnimationController();
        // Setting greeting_front_right_once on hands should play greeting_front_right with
        // HOLD_ON_LAST_FRAME, while talk on face loops; the assertions below check both.
        anims.setAnimation("hands", "greeting_front_right_once", AnimController.Source.INPUT);
        anims.setAnimation("face", "talk", AnimController.Source.INPUT);
        // One tick lets the entity pass the new layers to its controllers before rendering.
        ticks(1);
        GeoEntityRenderer.LoadedResources res = render(h);
        assertInstanceOf(HumanEntityRenderer.class, client.method_1561().method_3953(h));
        assertEquals("assets/humans/geckolib/models/default.geo.json", res.modelFile());
        assertEquals(id("textures/entity/human.png"), res.texture());
        assertEquals("assets/humans/geckolib/animations/man_animations.animation.json", res.animationFile());
        // The render state built for the human must carry its model id, texture id and the 1.25
        // scale set above.
        GeoRenderState state = (GeoRenderState) client.method_1561().method_3953(h).method_62425(h, 0);
        assertEquals("default", state.getGeckolibData(HumanDataTickets.CUSTOM_MODEL));
        assertEquals("human", state.getGeckolibData(HumanDataTickets.CUSTOM_TEXTURE));
        assertEquals(1.25f, state.getGeckolibData(HumanDataTickets.CUSTOM_SCALE));
        // An empty model id falls back to the default model file.
        h.setCustomModelId("");
        assertEquals("assets/humans/geckolib/models/default.geo.json", render(h).modelFile());

        Map<String, AnimationController<HumanEntity>> c = h.getAnimatableInstanceCache()
                .<HumanEntity>getManagerForId(h.method_5628()).getAnimationControllers();
        // The controller map keeps insertion order, so this also fixes the order of the five
        // controllers; eyes loop blink_all and head has no animation at all.
        assertEquals(List.of("body_controller", "hands_controller", "face_controller", "eyes_controller", "head_controller"), List.copyOf(c.keySet()));
        assertEquals(RawAnimation.begin().then("idle", LoopType.LOOP), c.get("body_controller").getCurrentRawAnimation());
        assertEquals(RawAnimation.begin().then("greeting_front_right", LoopType.HOLD_ON_LAST_FRAME), c.get("hands_controller").getCurrentRawAnimation());
        assertEquals(RawAnimation.begin().then("talk", LoopType.LOOP), c.get("face_controller").getCurrentRawAnimation());
        assertEquals(RawAnimation.begin().then("blink_all", LoopType.LOOP), c.get("eyes_controller").getCurrentRawAnimation());
        assertNull(c.get("head_controller").getCurrentRawAnimation());
        // Setting face to none must leave the face controller with no animation after the next
        // tick and render.
        anims.setAnimation("face", "none", AnimController.Source.INPUT);
        ticks(1);
        render(h);
        assertNull(c.get("face_controller").getCurrentRawAnimation());

        // Markers use their own model and texture and have no animation file.
        res = render(marker(3, 0));
        assertEquals("assets/humans/geckolib/models/marker.geo.json", res.modelFile());
        assertEquals(id("textures/entity/marker.png"), res.texture());
        assertNull(res.animationFile());

        // Sit and sleep spots have renderers that are not GeoEntityRenderers, so render returns
        // null for them.
        assertNull(render(spawn(new SitEntity(ModEntities.SIT, world()), 4, 0)));
        assertNull(render(spawn(new SleepEntity(ModEntities.SLEEP, world()), 5, 0)));
        assertInstanceOf(SitEntityRenderer.class, client.method_1561().method_3953(new SitEntity(ModEntities.SIT, world())));
        assertInstanceOf(SleepEntityRenderer.class, client.method_1561().method_3953(new SleepEntity(ModEntities.SLEEP, world())));
    }

    @Test
    void pointPathFromTheServerDecodesOnTheClient() {
        List<Object> received = new ArrayList<>();
        // Negative x and y values check that signs survive encoding of the position.
        PointPathPayload sent = new PointPathPayload(42, new class_2338(-1234, -60, 987));
        // The receiver records the decoded payload and the client player it is given.
        ClientPlayNetworking.registerGlobalReceiver(PointPathPayload.ID, (payload, context) -> {
            received.add(payload);
            received.add(context.player());
        });
        try {
            // No tick happens before the assertions, so this test expects the receiver to have run
            // by the time send returns.
            ServerPlayNetworking.send(player(), sent);
        } finally {
            // Unregistering in finally keeps this recording receiver from staying in place for
            // later tests, even when send throws.
            ClientPlayNetworking.unregisterGlobalReceiver(PointPathPayload.ID.id());
        }
        assertEquals(List.of(sent, client.field_1724), received);
        // The received payload must be equal to the sent one but not the same object, which proves
        // it went through encoding and decoding.
        assertNotSame(sent, received.get(0));
    }

    @Test
    void theThreeClientMixinsAreListed() throws Exception {
        JsonObject config = json("humans.mixins.json");
        assertEquals("com.lanvivan.mixin", config.get("package").getAsString());
        List<String> names = new ArrayList<>();
        config.getAsJsonArray("client").forEach(e -> names.add(e.getAsString()));
        assertEquals(List.of("client.PlayerReachAttributeMixin", "client.RayCastMixin", "client.ServerWorldMixin"), names);
        // initialize false only checks that each listed mixin class can be found, without running
        // its static initialisers.
        for (String name : names) Class.forName("com.lanvivan.mixin." + name, false, getClass().getClassLoader());
        assertEquals("humans.mixins.json", json("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
        // The refmap named in the mixin config must map each injected method name to these exact
        // target descriptors.
        JsonObject refmap = json(config.get("refmap").getAsString()).getAsJsonObject("mappings");
        assertEquals("Lnet/minecraft/class_757;method_3190(F)V",
                refmap.getAsJsonObject("com/lanvivan/mixin/client/RayCastMixin").get("updateCrosshairTarget").getAsString());
        assertEquals("Lnet/minecraft/class_3218;method_18765(Ljava/util/function/BooleanSupplier;)V",
                refmap.getAsJsonObject("com/lanvivan/mixin/client/ServerWorldMixin").get("tick").getAsString());
    }

    /**
     * Reads a JSON object from the test classpath, closing the reader afterwards.
     */
    private static JsonObject json(String resource) throws Exception {
        try (var in = new InputStreamReader(ClientStartTest.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
