// Stand-in for Minecraft's TextureManager (class_1060); the real game is not served here.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new LinkedHashMap<>();

    /**
     * Unlike the game, a replaced texture is not closed here.
     */
    public void method_4616(class_2960 id, class_1044 texture) { textures.put(id, texture); }

    /** Host: the textures registered so far, by id. */
    public Map<class_2960, class_1044> registeredTextures() { return Collections.unmodifiableMap(textures); }
}
