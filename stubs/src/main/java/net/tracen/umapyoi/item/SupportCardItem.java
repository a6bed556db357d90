// Stand-in for Umapyoi's SupportCardItem: its card's ranking is the stack's gacha ranking (R when none).
package net.tracen.umapyoi.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.tracen.umapyoi.item.data.DataComponentsTypeRegistry;
import net.tracen.umapyoi.item.data.GachaRankingData;
import net.tracen.umapyoi.registry.training.SupportCard;
import net.tracen.umapyoi.utils.GachaRanking;

public class SupportCardItem extends Item {
    public SupportCardItem(Properties properties) { super(properties); }

    public SupportCard getSupportCard(Level level, ItemStack stack) { return new SupportCard(stack.getOrDefault(DataComponentsTypeRegistry.GACHA_RANKING, new GachaRankingData(GachaRanking.R)).ranking()); }
}
