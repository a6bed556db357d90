// Stand-in for Minecraft's RegistryDataLoader: fills data pack registries from data/<ns>/<registry>/<name>.json on the class path.
package net.minecraft.resources;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;

public class RegistryDataLoader {
    public record RegistryData<T>(ResourceKey<? extends Registry<T>> key, Codec<T> elementCodec) { }

    /** The data pack registries; NeoForge's DataPackRegistryEvent.NewRegistry adds the mods' ones. */
    public static final List<RegistryData<?>> DATA = new CopyOnWriteArrayList<>();
    private static final Map<ResourceKey<?>, Registry<?>> LOADED = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Optional<Registry<T>> get(ResourceKey<? extends Registry<T>> key) {
        for (RegistryData<?> data : DATA) {
            if (data.key().equals(key)) return Optional.of((Registry<T>) LOADED.computeIfAbsent(key, k -> load(data)));
        }
        return Optional.empty();
    }

    private static <T> Registry<T> load(RegistryData<T> data) {
        MappedRegistry<T> registry = MappedRegistry.of(data.key());
        ResourceLocation k = data.key().location();
        String folder = k.getNamespace().equals("minecraft") ? k.getPath() : k.getNamespace() + "/" + k.getPath();
        Pattern file = Pattern.compile("data/([^/]+)/" + Pattern.quote(folder) + "/(.+)\\.json");
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            for (String name : dataFiles(cl)) {
                Matcher m = file.matcher(name);
                if (!m.matches()) continue;
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(m.group(1), m.group(2));
                try (var in = new InputStreamReader(cl.getResourceAsStream(name), StandardCharsets.UTF_8)) {
                    T value = data.elementCodec().parse(JsonOps.INSTANCE, JsonParser.parseReader(in)).getOrThrow(e -> new IllegalStateException(id + ": " + e));
                    Registry.register(registry, id, value);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Loading registry " + k + " failed", e);
        }
        return registry;
    }

    /** Every resource name under data/ on the class path, from folders and jars. */
    private static List<String> dataFiles(ClassLoader cl) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (URL url : Collections.list(cl.getResources("data"))) {
            if (url.getProtocol().equals("file")) {
                Path root = Path.of(url.toURI()).getParent();
                try (var walk = Files.walk(root.resolve("data"))) {
                    walk.filter(Files::isRegularFile).forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
                }
            } else if (url.openConnection() instanceof JarURLConnection jar) {
                jar.getJarFile().stream().map(e -> e.getName()).filter(n -> n.startsWith("data/") && !n.endsWith("/")).forEach(names::add);
            }
        }
        return new ArrayList<>(names);
    }
}
