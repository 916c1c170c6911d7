/*
 * Scans a human_textures folder under the directory given by class_310.method_1551().field_1697
 * for .png files, creating the folder if it is absent, and decodes each new file into a
 * class_1011. Registration is handed to a task queued through execute. That task wraps the image
 * in a class_1043, registers it as humans:custom/<name>, and only then records it in the shared
 * static map. getLoadedTextures and getTexture read that map, which is keyed by the lowercased
 * file name without its extension.
 */
package com.lanvivan.humans.client;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class CustomTextureLoader {
    /**
     * Written only inside the queued task, after method_4616 returns without throwing; being
     * static, it keeps its entries across every scan.
     */
    private static final Map<String, class_2960> loadedTextures = new HashMap<>();
    private static final String FOLDER_NAME = "human_textures";


    public static void loadAllTexturesFromFolder() {
        File gameDir = class_310.method_1551().field_1697;
        File folder = new File(gameDir, FOLDER_NAME);

        if (!folder.exists()) {
            // If the folder cannot be created, the scan ends with nothing loaded.
            if (!folder.mkdirs()) {
                return;
            }
        }

        // The suffix test is case-sensitive, so Skin.PNG is not listed; listFiles returns null
        // when the path cannot be read as a directory, hence the check below.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".png"));
        if (files == null) return;

        for (File file : files) {
            try {
                // Example: Alex_Skin.png gives the key "alex_skin", which is later registered as
                // humans:custom/alex_skin; replace removes every ".png" in the name, not only the
                // final one.
                String textureId = file.getName().replace(".png", "").toLowerCase(Locale.ROOT);
                if (loadedTextures.containsKey(textureId)) continue; // Už načítané

                try (FileInputStream stream = new FileInputStream(file)) {
                    class_1011 image = class_1011.method_4309(stream);

                    // Render thread: register texture
                    scheduleTextureRegistration(image, textureId);
                }

            } catch (Exception e) {
            }
        }
    }

    private static void scheduleTextureRegistration(class_1011 image, String textureId) {
        class_310.method_1551().execute(() -> {
            try {
                class_1043 texture = new class_1043(() -> "custom/" + textureId, image);

                class_2960 identifier = class_2960.method_60655("humans", "custom/" + textureId);
                class_310.method_1551().method_1531().method_4616(identifier, texture);

                loadedTextures.put(textureId, identifier);
            } catch (Exception e) {
            }
        });
    }

    public static List<class_2960> getLoadedTextures() {
        return new ArrayList<>(loadedTextures.values());
    }

    public static class_2960 getTexture(String id) {
        // Lowercased the same way as the keys, so "ALEX_SKIN" finds the texture loaded from
        // Alex_Skin.png; a null id throws here.
        String lowerCaseId = id.toLowerCase(Locale.ROOT);
        return loadedTextures.get(lowerCaseId);
    }
}
