// Stand-in for NeoForge's ModConfigSpec: typed config values with defaults and ranges (out-of-range values clamped, unreadable ones default), filled from key = value text.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.Function;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    @Override public boolean isEmpty() { return values.isEmpty(); }
    @Override public void load(Map<String, String> file) { values.forEach(v -> v.load(file.get(v.key))); }
    @Override public Map<String, String> save() {
        Map<String, String> out = new LinkedHashMap<>();
        values.forEach(v -> out.put(v.key, v.get() instanceof String s ? "\"" + s + "\"" : String.valueOf(v.get())));
        return out;
    }

    public static class Builder {
        private String path = "";
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) { path += name + "."; return this; }
        private <V extends ConfigValue<?>> V add(V v) { values.add(v); return v; }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(String name, T def) {
            return add(new ConfigValue<>(path + name, def, s -> (T) (def instanceof Integer ? Integer.valueOf(s) : def instanceof Double ? Double.valueOf(s) : s.replaceAll("^\"|\"$", ""))));
        }

        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(path + name, def)); }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(path + name, def, s -> Math.max(min, Math.min(max, Integer.parseInt(s)))));
        }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return add(new DoubleValue(path + name, def, s -> Math.max(min, Math.min(max, Double.parseDouble(s)))));
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        final String key;
        private final T def;
        private final Function<String, T> parser;
        private volatile T value;

        ConfigValue(String key, T def, Function<String, T> parser) {
            this.key = key;
            this.def = def;
            this.parser = parser;
        }

        void load(String text) {
            try { value = text == null ? def : parser.apply(text); } catch (RuntimeException bad) { value = def; }
        }

        /**
         * Before load this gives the default, unlike NeoForge, which throws when read before its
         * config is loaded.
         */
        public T get() { return value == null ? def : value; }
        public void set(T v) { value = v; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String key, boolean def) { super(key, def, s -> switch (s) { case "true" -> true; case "false" -> false; default -> throw new IllegalArgumentException(s); }); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String key, int def, Function<String, Integer> parser) { super(key, def, parser); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String key, double def, Function<String, Double> parser) { super(key, def, parser); }
    }
}
