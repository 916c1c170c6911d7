/*
 * Shared base for the client tests: before each test it puts back the state the mod and the game
 * keep between tests, and it offers helpers that spawn entities near the player, press keys for a
 * set number of ticks, find widgets on the open screen by reflection, click and type into them,
 * and render entities. Key presses and selections only take effect after ticks, so helpers that
 * change game state tick before returning. Widget lookups draw the screen first, since layout
 * happens during drawing.
 */
package com.lanvivan.client;

import com.lanvivan.GameTestBase;
import com.lanvivan.humans.client.util.CustomizeButtonsState;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.MarkerEntity;
import com.lanvivan.humans.event.ModEventHandler;
import com.lanvivan.humans.registry.ModEntities;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

import org.junit.jupiter.api.BeforeEach;

/** Resets the client-side state the mod keeps between tests and gives the player's inputs. */
abstract class ClientTestBase extends GameTestBase {
    /**
     * The hand used both to empty the player's held item and to interact with humans in select.
     */
    static final class_1268 HAND = class_1268.field_5808;

    /**
     * Each step undoes state an earlier test may leave: an open screen, key bindings, entities,
     * the selected human, the three Q/R/Z slots and the player's path and time maps.
     */
    @BeforeEach
    void resetClient() {
        client.method_1507(null);
        class_304.method_1437();
        clearEntities();
        ModEventHandler.setSelectedEntity(null);
        // Slots 0 to 2 go back to ACTIONS[0] to ACTIONS[2].
        for (int i = 0; i < 3; i++) CustomizeButtonsState.set(i, CustomizeButtonsState.ACTIONS[i]);
        // Only the client player's component copies are cleared here.
        ModComponents.ANIMATION_PATH.get(client.field_1724).getAnimationPathMap().clear();
        ModComponents.TIME_GO.get(client.field_1724).getTimeMap().clear();
        // An empty hand is needed because select interacts with an empty hand, and DriveTest shows
        // that holding a marker item stops driving.
        player().method_6122(HAND, class_1799.field_8037);
        player().method_5660(false);
        // One tick lets the client see the reset state before the test starts.
        ticks(1);
    }

    /**
     * Places the entity at the centre of the block dx, dz away from the player, at the player's
     * height with yaw and pitch 0; for example player x 10.3 and dx 2 give x 12.5.
     */
    static <T extends class_1297> T spawn(T e, double dx, double dz) {
        class_243 p = player().method_19538();
        e.method_5808(Math.floor(p.field_1352 + dx) + 0.5, p.field_1351, Math.floor(p.field_1350 + dz) + 0.5, 0, 0);
        world().method_8649(e);
        return e;
    }

    static HumanEntity human(double dx, double dz) {
        return spawn(new HumanEntity(ModEntities.HUMAN, world()), dx, dz);
    }

    static MarkerEntity marker(double dx, double dz) {
        return spawn(new MarkerEntity(ModEntities.MARKER, world()), dx, dz);
    }

    /** Right-clicks the human with an empty hand on the server, then lets the client see the selection. */
    static HumanEntity select(HumanEntity h) {
        player().method_7287(h, HAND);
        ticks(1);
        return h;
    }

    /**
     * The binding is held for exactly one tick; the release is only seen on the next tick a test
     * runs.
     */
    static void press(class_304 key) {
        key.method_23481(true);
        ticks(1);
        key.method_23481(false);
    }

    /**
     * Holds the binding for n ticks, then releases it without ticking again.
     */
    static void hold(class_304 key, int n) {
        key.method_23481(true);
        ticks(n);
        key.method_23481(false);
    }

    static class_437 screen() {
        return client.field_1755;
    }

    /** Draws the current screen (widgets in scroll views get their places then) and finds a widget in it. */
    static class_339 find(Predicate<class_339> test) {
        // Uses the first match in collection order, so it should only be used where one widget
        // passes the test.
        client.drawScreen(-1, -1);
        return widgets(screen()).stream().filter(test).findFirst().orElseThrow(() -> new AssertionError("no such widget"));
    }

    /** The innermost widget with that label. */
    static class_339 find(String label) {
        client.drawScreen(-1, -1);
        // collect adds a widget before the widgets inside it, so the last match with the label is
        // the deepest one.
        return widgets(screen()).stream().filter(w -> w.method_25369().getString().equals(label)).reduce((a, b) -> b)
                .orElseThrow(() -> new AssertionError("no widget " + label));
    }

    /**
     * Finds the first widget of the given class and casts it to that class.
     */
    static <T> T find(Class<T> type) {
        return type.cast(find(type::isInstance));
    }

    /** Every widget under a screen or widget, reaching into the mod's composite widgets. */
    static List<class_339> widgets(Object root) {
        List<class_339> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Walks screens and widgets depth first; a screen adds only its children, not itself.
     */
    private static void collect(Object o, List<?> raw) {
        @SuppressWarnings("unchecked") List<class_339> out = (List<class_339>) raw;
        if (o instanceof class_437 s) {
            for (Object child : s.method_25396()) collect(child, out);
            return;
        }
        // The identity check stops a widget that is reached twice, or one that points back to its
        // parent, from being added again or looping forever.
        if (!(o instanceof class_339 w) || out.stream().anyMatch(x -> x == w)) return;
        out.add(w);
        // Only the mod's own classes are searched by reflection, going up superclasses until a
        // class outside com.lanvivan, and static fields are skipped; fields that hold a widget or
        // a list are followed.
        for (Class<?> c = o.getClass(); c.getName().startsWith("com.lanvivan"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                Object v = field(o, f);
                if (v instanceof class_339) collect(v, out);
                else if (v instanceof List<?> list) for (Object e : list) collect(e, out);
            }
        }
    }

    /**
     * Looks up a field by name from the object's own class upward, so a field in a subclass wins
     * over one of the same name above it; if no class declares it, the test fails.
     */
    static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return field(o, c.getDeclaredField(name));
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new AssertionError("no field " + name);
    }

    private static Object field(Object o, Field f) {
        try {
            f.setAccessible(true);
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** A left click (press and release) at the widget's centre, given to the current screen. */
    static void click(class_339 w) {
        // The click point is the widget's centre, for example x 100 and width 50 give 125.
        double x = w.method_46426() + w.method_25368() / 2.0, y = w.method_46427() + w.method_25364() / 2.0;
        class_437 s = screen();
        s.method_25402(x, y, 0);
        s.method_25406(x, y, 0);
    }

    static void type(String text) {
        // Each character is passed to the screen on its own, with no modifiers.
        for (char c : text.toCharArray()) screen().method_25400(c, 0);
    }

    static void key(int code) {
        screen().method_25404(code, 0, 0);
    }

    /** Clicks a text field, empties it with backspace and types the text. */
    static void retype(class_339 field, String text) {
        click(field);
        // Five backspaces only empty fields that hold at most five characters, which the values
        // used in these tests do.
        for (int i = 0; i < 5; i++) key(259);
        type(text);
    }

    /** The layer AnimationControlWidget gives each animation it offers. */
    static final Map<String, String> LAYERS = Map.of("talk", "face", "head_rotate_right_once", "head",
            "head_rotate_left_once", "head", "phone_call_once", "head", "greeting_center_right_once", "hands",
            "greeting_center_left_once", "hands", "greeting_front_right_once", "hands");

    static class_2960 id(String path) {
        return class_2960.method_60655("humans", path);
    }

    /** Renders the entity through the client's dispatcher; gives what a GeoEntityRenderer resolved. */
    static GeoEntityRenderer.LoadedResources render(class_1297 e) {
        // The entity is drawn at the origin with a new matrix stack and the client's buffers;
        // non-GeckoLib renderers give null.
        client.method_1561().method_62424(e, 0, 0, 0, 0f, new class_4587(), client.method_22940().method_23000(), 0xF000F0);
        return client.method_1561().method_3953(e) instanceof GeoEntityRenderer<?, ?> geo ? geo.getLastResources() : null;
    }

    /** Puts a PNG skin into the run folder's human_textures. */
    static void skin(String name) throws Exception {
        // Creates the folder if needed and writes a blank 64 by 64 ARGB image under the given
        // name.
        File dir = new File(client.field_1697, "human_textures");
        dir.mkdirs();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, name + ".png"));
    }

    /** Saves the current screen as PNG when -Dhumans.screens.dir is given. */
    static void shot(String name) throws Exception {
        // Without the system property nothing is drawn or saved, so tests run the same either way.
        String dir = System.getProperty("humans.screens.dir");
        if (dir != null) client.drawScreen(-1, -1).savePng(new File(dir, name + ".png"));
    }
}
