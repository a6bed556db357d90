// Stand-in for Tooltips' RarityFilter: picks a tooltip style for items of one vanilla rarity.
package dev.obscuria.tooltips.client.tooltip.filter;

import net.minecraft.world.item.ItemStack;

public class RarityFilter {
    private final String rarity;

    public RarityFilter(String rarity) { this.rarity = rarity; }

    public boolean test(ItemStack stack) { return stack.getRarity().name().toLowerCase().equals(rarity); }
}
