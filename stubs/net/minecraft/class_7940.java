// Stand-in for Minecraft's MultilineTextWidget (class_7940); the real game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_7940 extends class_7918 {
    private int maxWidth = Integer.MAX_VALUE;
    private boolean centered;

    public class_7940(class_2561 message, class_327 textRenderer) {
        this(0, 0, message, textRenderer);
    }

    public class_7940(int x, int y, class_2561 message, class_327 textRenderer) {
        super(x, y, 0, 0, message, textRenderer);
        this.field_22763 = false;
    }

    public class_7940 method_48984(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public class_7940 method_48981(boolean centered) {
        this.centered = centered;
        return this;
    }

    private List<String> lines() {
        class_327 tr = textRenderer();
        List<String> lines = new ArrayList<>();
        for (String paragraph : method_25369().getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                // Only a space starts a new line in this stub, so a word wider than maxWidth stays
                // whole on a line of its own, and styling is lost because only getString is read;
                // the game's own text wrapping also splits such a word and keeps styles.
                if (line.length() > 0 && tr.method_1727(candidate) > maxWidth) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

    @Override
    public int method_25368() {
        int w = 0;
        for (String line : lines()) w = Math.max(w, textRenderer().method_1727(line));
        return Math.min(w, maxWidth);
    }

    @Override
    public int method_25364() { return lines().size() * textRenderer().field_2000; }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        class_327 tr = textRenderer();
        int y = method_46427();
        int width = method_25368();
        for (String line : lines()) {
            int x = centered ? method_46426() + (width - tr.method_1727(line)) / 2 : method_46426();
            context.method_51433(tr, line, x, y, textColor(), true);
            y += tr.field_2000;
        }
    }
}
