// Stand-in for Minecraft's ServerAdvancementManager: the advancements of the data packs, rebuilt by id and as a tree on every data load.
package net.minecraft.server;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.advancements.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public class ServerAdvancementManager {
    private Map<ResourceLocation, AdvancementHolder> advancements = Map.of();
    private AdvancementTree tree = new AdvancementTree();

    /** Decodes the advancement JSON files ("parent" and "criteria", each a trigger with its conditions). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void apply(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profiler) {
        ImmutableMap.Builder<ResourceLocation, AdvancementHolder> builder = ImmutableMap.builder();
        // One malformed file throws out of the whole load, where Minecraft logs the error and
        // skips that advancement; display, rewards and requirements are not read.
        object.forEach((id, json) -> {
            JsonObject advancement = json.getAsJsonObject();
            Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
            advancement.getAsJsonObject("criteria").asMap().forEach((name, c) -> {
                CriterionTrigger trigger = BuiltInRegistries.TRIGGER_TYPES.get(ResourceLocation.parse(c.getAsJsonObject().get("trigger").getAsString()));
                criteria.put(name, new Criterion(trigger, (CriterionTriggerInstance) trigger.codec().parse(JsonOps.INSTANCE, c.getAsJsonObject().get("conditions")).getOrThrow()));
            });
            builder.put(id, new AdvancementHolder(id, new Advancement(Optional.ofNullable(advancement.get("parent")).map(p -> ResourceLocation.parse(p.getAsString())), criteria)));
        });
        advancements = builder.buildOrThrow();
        AdvancementTree loaded = new AdvancementTree();
        loaded.addAll(advancements.values());
        tree = loaded;
    }

    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }

    public AdvancementTree tree() { return tree; }

    public Collection<AdvancementHolder> getAllAdvancements() { return advancements.values(); }
}
