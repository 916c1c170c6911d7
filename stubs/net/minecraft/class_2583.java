// Stand-in for Minecraft's Style (class_2583); the real game is not served here.
package net.minecraft;

import java.util.Objects;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null);
    private final Boolean bold;

    private class_2583(Boolean bold) { this.bold = bold; }

    public class_2583 method_10982(Boolean bold) { return Objects.equals(bold, this.bold) ? this : new class_2583(bold); }
    public boolean method_10967() { return this == field_24360 || bold == null; }

}
