// Stand-in for Minecraft's Registry: ids to values of one kind, with a holder per entry.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    Holder.Reference<T> register(ResourceKey<T> key, T value);
    T get(ResourceLocation id);
    ResourceLocation getKey(T value);
    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
    Set<ResourceLocation> keySet();
    default boolean containsKey(ResourceLocation id) { return get(id) != null; }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(ResourceKey.create(registry.key(), id), value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return registry.register(ResourceKey.create(registry.key(), id), value);
    }
}
