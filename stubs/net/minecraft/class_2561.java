// Stand-in for Minecraft's Text (class_2561); the real game is not served here.
package net.minecraft;

public interface class_2561 extends class_5348 {
    class_5250 method_27661();

    String method_54160();

    static class_5250 method_43470(String string) { return new class_5250(string, null, new Object[0]); }

    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }

    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }

    static class_5250 method_43473() { return method_43470(""); }

    static class_2561 method_30163(String string) { return string != null ? method_43470(string) : method_43473(); }
}
