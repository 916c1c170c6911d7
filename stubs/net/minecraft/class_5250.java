// Stand-in for Minecraft's MutableText (class_5250): literal or translatable content and a style; the real game is not served here.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.UnaryOperator;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private final String literal;
    private final String key;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    public class_5250 method_10862(class_2583 style) { this.style = style; return this; }
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) { return method_10862(styleUpdater.apply(style)); }

    public class_5250 method_27661() {
        // This text has no siblings, so the copy holds only content and style; the game's copy
        // also copies its sibling list.
        class_5250 copy = new class_5250(literal, key, args);
        copy.style = style;
        return copy;
    }

    public String method_54160() { return literal != null && style.method_10967() ? literal : null; }

    @Override
    public String getString() { return literal != null ? literal : translate(); }

    private String translate() {
        // Lookups use the English files found on the classpath, not the language selected in the
        // game.
        String format = Lang.TRANSLATIONS.getOrDefault(key, key);
        Matcher m = ARG.matcher(format);
        StringBuilder sb = new StringBuilder();
        int next = 0, last = 0;
        while (m.find()) {
            sb.append(format, last, m.start());
            last = m.end();
            if (m.group(2).equals("%")) { sb.append('%'); continue; }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            // As the game does, a format it cannot fill is shown as it stands.
            if (!m.group(2).equals("s") || index < 0 || index >= args.length) return format;
            Object arg = args[index];
            sb.append(arg instanceof class_2561 t ? t.getString() : String.valueOf(arg));
        }
        return sb.append(format.substring(last)).toString();
    }

    /** Every assets/<namespace>/lang/en_us.json on the classpath, read once. */
    private static final class Lang {
        static final Map<String, String> TRANSLATIONS = load();

        /**
         * Translations are read straight from en_us.json files, both under the class loader's
         * assets roots and in the java.class.path entries, instead of through the game's resource
         * loading. When a key appears in several files, the file read last wins. Any read or parse
         * failure throws.
         */
        private static Map<String, String> load() {
            Map<String, String> map = new HashMap<>();
            Set<String> seen = new HashSet<>();
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                if (loader == null) loader = class_5250.class.getClassLoader();
                for (URL url : Collections.list(loader.getResources("assets"))) {
                    if (url.getProtocol().equals("file")) readDir(Paths.get(url.toURI()).getParent(), map, seen);
                    else if (url.getProtocol().equals("jar")) readJar(url.getPath().substring(5, url.getPath().indexOf("!/")), map, seen);
                }
                for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
                    if (entry.isEmpty()) continue;
                    Path path = Paths.get(entry);
                    if (Files.isDirectory(path)) readDir(path, map, seen);
                    else if (entry.endsWith(".jar") && Files.isRegularFile(path)) readJar(path.toUri().getPath(), map, seen);
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not read the language files", e);
            }
            return map;
        }

        private static void readDir(Path root, Map<String, String> map, Set<String> seen) throws IOException {
            Path assets = root.resolve("assets");
            if (!Files.isDirectory(assets) || !seen.add(assets.toAbsolutePath().normalize().toString())) return;
            try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(assets)) {
                for (Path ns : namespaces) {
                    Path lang = ns.resolve("lang/en_us.json");
                    if (Files.isRegularFile(lang)) try (Reader r = Files.newBufferedReader(lang, StandardCharsets.UTF_8)) { read(r, map); }
                }
            }
        }

        private static void readJar(String file, Map<String, String> map, Set<String> seen) throws IOException {
            String decoded = java.net.URLDecoder.decode(file.replace("+", "%2B"), StandardCharsets.UTF_8);
            if (!seen.add(Paths.get(decoded).toAbsolutePath().normalize().toString())) return;
            try (JarFile jar = new JarFile(decoded)) {
                var entries = jar.entries();
                while (entries.hasMoreElements()) {
                    var e = entries.nextElement();
                    if (e.getName().matches("assets/[^/]+/lang/en_us\\.json"))
                        try (Reader r = new InputStreamReader(jar.getInputStream(e), StandardCharsets.UTF_8)) { read(r, map); }
                }
            }
        }

        private static void read(Reader reader, Map<String, String> map) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet())
                map.put(e.getKey(), e.getValue().getAsString());
        }
    }
}
