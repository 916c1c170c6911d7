// Stand-in for Minecraft's CyclingButtonWidget (class_5676); the real game is not served here.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_4264 {
    private final class_2561 optionText;
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final class_5678<T> callback;
    private int index;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 optionText, int index, T value, List<T> values,
                       Function<T, class_2561> valueToText, class_5678<T> callback) {
        super(x, y, width, height, class_2561.method_43473());
        this.optionText = optionText;
        this.values = values;
        this.valueToText = valueToText;
        this.callback = callback;
        this.index = index;
        setValueAndMessage(value);
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
        return new class_5677<>(valueToText);
    }

    @Override
    public void method_25306() {
        // This always steps forward; the game steps back while Shift is held, and also cycles on
        // mouse scroll.
        index = Math.floorMod(index + 1, values.size());
        T next = values.get(index);
        setValueAndMessage(next);
        callback.onValueChange(this, next);
    }

    public void method_32605(T value) {
        int i = values.indexOf(value);
        if (i != -1) index = i;
        setValueAndMessage(value);
    }

    public T method_32603() { return value; }

    private void setValueAndMessage(T value) {
        this.value = value;
        // This builds a literal "label: value" text; the game uses a translatable option text with
        // the same English form, and can leave out the label.
        method_25355(class_2561.method_43470(optionText.getString() + ": " + valueToText.apply(value).getString()));
    }

    @FunctionalInterface
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values;
        private T value;
        private int initialIndex;

        public class_5677(Function<T, class_2561> valueToText) { this.valueToText = valueToText; }

        public class_5677<T> method_32620(Collection<T> values) {
            this.values = List.copyOf(values);
            return this;
        }

        public class_5677<T> method_32619(T value) {
            this.value = value;
            int i = values == null ? -1 : values.indexOf(value);
            if (i != -1) initialIndex = i;
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5678<T> callback) {
            if (values == null || values.isEmpty()) throw new IllegalStateException("No values for cycle button");
            T initial = value != null ? value : values.get(initialIndex);
            return new class_5676<>(x, y, width, height, optionText, initialIndex, initial, values, valueToText, callback);
        }
    }
}
