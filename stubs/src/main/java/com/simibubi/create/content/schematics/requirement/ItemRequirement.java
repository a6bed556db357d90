// Stand-in for Create's ItemRequirement: the items a schematic cannon needs for one block, or INVALID.
package com.simibubi.create.content.schematics.requirement;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ItemRequirement {
    public static final ItemRequirement INVALID = new ItemRequirement(List.of());

    /**
     * Only CONSUME exists here, whereas Create also has DAMAGE.
     */
    public enum ItemUseType { CONSUME }

    public record StackRequirement(ItemStack stack, ItemUseType usage) {}

    private final List<StackRequirement> requiredItems;

    public ItemRequirement(List<StackRequirement> requiredItems) { this.requiredItems = requiredItems; }

    public ItemRequirement(ItemUseType usage, ItemStack stack) { this(List.of(new StackRequirement(stack, usage))); }

    public boolean isInvalid() { return this == INVALID; }

    public List<StackRequirement> getRequiredItems() { return requiredItems; }
}
