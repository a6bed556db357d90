// Stand-in for NeoForge's DeferredHolder: names a registry entry and finds its value once registered.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    /**
     * Looks the entry up anew on every call, whereas NeoForge's DeferredHolder binds once and
     * caches the holder.
     */
    private Optional<Holder.Reference<R>> holder() {
        return MappedRegistry.<R>of(ResourceKey.createRegistryKey(key.registry())).getHolder(key);
    }

    @SuppressWarnings("unchecked")
    @Override public T get() { return (T) holder().orElseThrow(() -> new NullPointerException("Trying to access unbound value: " + key)).value(); }
    @Override public R value() { return get(); }
    public ResourceLocation getId() { return key.location(); }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public boolean is(TagKey<R> tag) { return holder().map(h -> h.is(tag)).orElse(false); }
}
