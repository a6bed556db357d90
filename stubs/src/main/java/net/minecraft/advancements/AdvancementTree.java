// Stand-in for Minecraft's AdvancementTree: the loaded advancements as nodes under their parents.
package net.minecraft.advancements;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class AdvancementTree {
    private final Map<ResourceLocation, AdvancementNode> nodes = new LinkedHashMap<>();

    /** Adds each advancement once its parent is in the tree; those whose parent never comes are left out. */
    public void addAll(Collection<AdvancementHolder> advancements) {
        List<AdvancementHolder> left = new ArrayList<>(advancements);
        while (left.removeIf(this::tryInsert)) { }
    }

    private boolean tryInsert(AdvancementHolder holder) {
        Optional<ResourceLocation> parent = holder.value().parent();
        if (parent.isPresent() && !nodes.containsKey(parent.get())) return false;
        nodes.put(holder.id(), new AdvancementNode(holder, parent.map(nodes::get).orElse(null)));
        return true;
    }

    public AdvancementNode get(ResourceLocation id) { return nodes.get(id); }
}
