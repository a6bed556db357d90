// Stand-in for Minecraft's Language: the loaded translations; none until one is injected.
package net.minecraft.locale;

public abstract class Language {
    private static volatile Language instance = new Language() {
        @Override public String getOrDefault(String key, String fallback) { return fallback; }
    };

    public static Language getInstance() { return instance; }

    public static void inject(Language language) { instance = language; }

    public String getOrDefault(String key) { return getOrDefault(key, key); }

    public abstract String getOrDefault(String key, String fallback);
}
