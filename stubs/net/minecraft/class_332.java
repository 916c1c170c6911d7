// Stand-in for Minecraft's DrawContext (class_332): paints into a java.awt BufferedImage at twice the GUI size; the real game is not served here.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Function;
import javax.imageio.ImageIO;
import org.joml.Matrix4f;

public class class_332 {
    public static final int PIXELS_PER_UNIT = 2;
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final class_4587 matrices = new class_4587();
    private final Deque<Rectangle> scissors = new ArrayDeque<>();

    public class_332(int guiWidth, int guiHeight) {
        image = new BufferedImage(guiWidth * PIXELS_PER_UNIT, guiHeight * PIXELS_PER_UNIT, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setFont(class_327.FONT);
    }

    public void savePng(File file) throws IOException {
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    public class_4587 method_51448() { return matrices; }

    /**
     * Only the 2D part of the matrix is used (scale, rotation about z and x/y translation), and z
     * and any perspective are dropped, while the game's vertices go through the full matrix.
     */
    private AffineTransform transform() {
        Matrix4f m = matrices.method_23760().method_23761();
        AffineTransform t = AffineTransform.getScaleInstance(PIXELS_PER_UNIT, PIXELS_PER_UNIT);
        t.concatenate(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        return t;
    }

    private Graphics2D prepare(int argb) {
        graphics.setTransform(new AffineTransform());
        graphics.setClip(scissors.peek());
        graphics.setTransform(transform());
        graphics.setColor(new Color(argb, true));
        return graphics;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        prepare(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        int baseline = y + 7;
        if (shadow) prepare((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2)).drawString(text, x + 1, baseline + 1);
        prepare(color).drawString(text, x, baseline);
        return x + textRenderer.method_1727(text) + (shadow ? 1 : 0);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51439(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color, true);
    }

    /**
     * No sprite is drawn: u, v and the texture size are ignored. The area is filled with a colour
     * taken from the id's hash code and bordered with each channel of that colour halved, while
     * the game draws the sprite itself.
     */
    public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        renderLayers.apply(sprite);
        int rgb = sprite.toString().hashCode() & 0x7F7F7F | 0x404040;
        method_25294(x, y, x + width, y + height, 0xFF000000 | rgb);
        method_49601(x, y, width, height, 0xFF000000 | (rgb >> 1 & 0x7F7F7F));
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        Rectangle r = transform().createTransformedShape(new Rectangle(x1, y1, x2 - x1, y2 - y1)).getBounds();
        if (!scissors.isEmpty()) r = r.intersection(scissors.peek());
        scissors.push(r);
    }

    public void method_44380() {
        if (scissors.isEmpty()) throw new IllegalStateException("Scissor stack underflow");
        scissors.pop();
    }

    boolean scissorContains(int x, int y) {
        return scissors.isEmpty() || scissors.peek().contains(x * PIXELS_PER_UNIT, y * PIXELS_PER_UNIT);
    }
}
