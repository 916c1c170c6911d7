// Stand-in for Minecraft's TextRenderer (class_327): measures with a java.awt font; the real game is not served here.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
    static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 10); // in GUI units, about 6 per character
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.isEmpty() ? 0 : (int) Math.ceil(FONT.getStringBounds(text, CONTEXT).getWidth());
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }
}
