// Stand-in for Minecraft's Advancement: its parent and named criteria, all of which must be met.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

/**
 * No display or rewards; every criterion is required, unlike Minecraft's configurable
 * requirements.
 */
public record Advancement(Optional<ResourceLocation> parent, Map<String, Criterion<?>> criteria) {

    public static class Builder {
        private Optional<ResourceLocation> parent = Optional.empty();
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

        public static Builder advancement() { return new Builder(); }

        public Builder parent(AdvancementHolder parent) { this.parent = Optional.of(parent.id()); return this; }

        public Builder addCriterion(String key, Criterion<?> criterion) {
            // Duplicates throw here; Minecraft throws only when build collects criteria.
            if (criteria.putIfAbsent(key, criterion) != null) throw new IllegalArgumentException("Duplicate criterion " + key);
            return this;
        }

        public AdvancementHolder build(ResourceLocation id) {
            if (criteria.isEmpty()) throw new IllegalStateException("Advancement " + id + " has no criteria");
            return new AdvancementHolder(id, new Advancement(parent, java.util.Collections.unmodifiableMap(new LinkedHashMap<>(criteria))));
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
            AdvancementHolder holder = build(ResourceLocation.parse(id));
            output.accept(holder);
            return holder;
        }
    }
}
