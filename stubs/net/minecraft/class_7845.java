// Stand-in for Minecraft's GridWidget (class_7845); the real game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_7845 implements class_8133 {
    private record Cell(class_8021 widget, int row, int column, class_7847 positioner) {}

    private final List<Cell> cells = new ArrayList<>();
    private int x;
    private int y;
    private int width;
    private int height;

    public class_7845() { this(0, 0); }

    public class_7845(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public class_7939 method_47610(int columns) { return new class_7939(columns); }

    @Override
    public void method_48227(Consumer<class_8021> consumer) {
        for (Cell cell : cells) consumer.accept(cell.widget());
    }

    @Override
    public void method_48222() {
        class_8133.super.method_48222();
        int rows = 0, columns = 0;
        for (Cell c : cells) {
            rows = Math.max(rows, c.row() + 1);
            columns = Math.max(columns, c.column() + 1);
        }
        int[] colWidth = new int[columns], rowHeight = new int[rows];
        for (Cell c : cells) {
            colWidth[c.column()] = Math.max(colWidth[c.column()], c.widget().method_25368());
            rowHeight[c.row()] = Math.max(rowHeight[c.row()], c.widget().method_25364());
        }
        int[] colX = new int[columns + 1], rowY = new int[rows + 1];
        // No row or column spacing is added here, unlike the game's grid, whose spacing can be
        // set.
        for (int i = 0; i < columns; i++) colX[i + 1] = colX[i] + colWidth[i];
        for (int i = 0; i < rows; i++) rowY[i + 1] = rowY[i] + rowHeight[i];
        for (Cell c : cells) {
            int free = colWidth[c.column()] - c.widget().method_25368();
            c.widget().method_46421(x + colX[c.column()] + Math.round(free * c.positioner().horizontalAlignment()));
            // Every widget sits at the top of its row here; the game also applies the positioner's
            // vertical alignment and margins.
            c.widget().method_46419(y + rowY[c.row()]);
        }
        width = colX[columns];
        height = rowY[rows];
    }

    @Override
    public void method_46421(int x) {
        int dx = x - this.x;
        method_48227(w -> w.method_46421(w.method_46426() + dx));
        this.x = x;
    }

    @Override
    public void method_46419(int y) {
        int dy = y - this.y;
        method_48227(w -> w.method_46419(w.method_46427() + dy));
        this.y = y;
    }

    @Override
    public int method_46426() { return x; }

    @Override
    public int method_46427() { return y; }

    @Override
    public int method_25368() { return width; }

    @Override
    public int method_25364() { return height; }

    public final class class_7939 {
        private final int columns;
        private int index;

        class_7939(int columns) { this.columns = columns; }

        public <T extends class_8021> T method_47612(T widget) {
            return method_47615(widget, class_7847.method_46481());
        }

        public <T extends class_8021> T method_47615(T widget, class_7847 positioner) {
            cells.add(new Cell(widget, index / columns, index % columns, positioner));
            index++;
            return widget;
        }
    }
}
