// Stand-in for Minecraft's RegistryDataLoader: fills data pack registries from data/<ns>/<registry>/<name>.json on the class path (read by standin.Host).
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
            // Loads a registry lazily on its first lookup and caches it; Minecraft loads all data
            // pack registries together when a server's resources load.
            if (data.key().equals(key)) return Optional.of((Registry<T>) LOADED.computeIfAbsent(key, k -> load(data)));
        }
        return Optional.empty();
    }

    private static <T> Registry<T> load(RegistryData<T> data) {
        MappedRegistry<T> registry = MappedRegistry.of(data.key());
        ResourceLocation k = data.key().location();
        standin.Host.dataJson(k.getNamespace().equals("minecraft") ? k.getPath() : k.getNamespace() + "/" + k.getPath()).forEach((id, json) ->
                Registry.register(registry, id, data.elementCodec().parse(JsonOps.INSTANCE, json).getOrThrow(e -> new IllegalStateException(id + ": " + e))));
        return registry;
    }
}
