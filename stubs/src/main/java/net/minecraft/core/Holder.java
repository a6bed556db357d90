// Stand-in for Minecraft's Holder: a reference to a (registered) value, with its key and tags.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }

    default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }

    default boolean is(ResourceLocation id) { return unwrapKey().map(k -> k.location().equals(id)).orElse(false); }

    default boolean is(TagKey<T> tag) { return false; }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {}

    /** A holder with a key (set when registered) and the tags bound to it. */
    class Reference<T> implements Holder<T> {
        private ResourceKey<T> key;
        private T value;
        private final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override public T value() { return value; }
        public ResourceKey<T> key() { return key; }
        public void bindKey(ResourceKey<T> key) { this.key = key; }
        public void bindTag(TagKey<T> tag) { tags.add(tag); }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
        /** Bound tags, and those of the data packs' tag files that list this entry's id. */
        @Override public boolean is(TagKey<T> tag) { return tags.contains(tag) || key != null && net.minecraft.tags.TagLoader.load(tag).contains(key.location()); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
