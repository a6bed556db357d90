// Stand-in for Minecraft's RegistryAccess: the registries a server reads, built-in ones and those loaded from data packs.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<E>> key) {
        return registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.location()));
    }

    interface Frozen extends RegistryAccess { }

    /** The data pack registries (read once from the class path), then the built-in ones. */
    @SuppressWarnings("unchecked")
    Frozen SERVER = new Frozen() {
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<E>> key) {
            Optional<Registry<E>> loaded = RegistryDataLoader.get(key);
            return loaded.isPresent() ? loaded : Optional.ofNullable((Registry<E>) MappedRegistry.ALL.get(key));
        }
    };
}
