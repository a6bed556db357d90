// Stand-in for Minecraft's MappedRegistry: a Registry in insertion order; every one made is in ALL (the loader posts a RegisterEvent for each).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    public static final Map<ResourceKey<?>, MappedRegistry<?>> ALL = Collections.synchronizedMap(new LinkedHashMap<>());
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        if (ALL.putIfAbsent(key, this) != null) throw new IllegalStateException("Registry made twice: " + key.location());
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> MappedRegistry<T> of(ResourceKey<? extends Registry<T>> key) {
        net.minecraft.core.registries.BuiltInRegistries.ITEM.key();
        net.neoforged.neoforge.registries.NeoForgeRegistries.ATTACHMENT_TYPES.key();
        MappedRegistry<?> r = ALL.get(key);
        return r != null ? (MappedRegistry<T>) r : new MappedRegistry<>(key);
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Registration is accepted at any time here; Minecraft's registry throws once it is frozen.
     */
    @SuppressWarnings("unchecked")
    @Override public synchronized Holder.Reference<T> register(ResourceKey<T> id, T value) {
        if (byId.containsKey(id.location())) throw new IllegalStateException("Duplicate id " + id.location() + " in " + key.location());
        Holder.Reference<T> holder = value instanceof net.minecraft.world.item.Item item ? (Holder.Reference<T>) (Object) item.builtInRegistryHolder() : new Holder.Reference<>(id, value);
        holder.bindKey(id);
        byId.put(id.location(), holder);
        byValue.put(value, id.location());
        return holder;
    }

    @Override public synchronized T get(ResourceLocation id) { return byId.containsKey(id) ? byId.get(id).value() : null; }
    @Override public synchronized ResourceLocation getKey(T value) { return byValue.get(value); }
    @Override public synchronized Optional<Holder.Reference<T>> getHolder(ResourceKey<T> id) { return Optional.ofNullable(byId.get(id.location())); }
    @Override public synchronized Set<ResourceLocation> keySet() { return new LinkedHashSet<>(byId.keySet()); }
    @Override public Iterator<T> iterator() { return keySet().stream().map(this::get).toList().iterator(); }
}
