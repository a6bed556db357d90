// Stand-in for Minecraft's HolderGetter: registered holders by key, per registry.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);

    interface Provider {
        <T> Optional<HolderGetter<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

        /**
         * A missing registry throws NoSuchElementException here, not Minecraft's
         * IllegalStateException.
         */
        default <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) { return this.<T>lookup(registryKey).orElseThrow(); }
    }
}
