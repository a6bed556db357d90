/*
 * Stops two support cards of different gacha rankings from being combined on a grindstone or an
 * anvil. Both handlers read each card's ranking through getSupportCardRanking. They cancel the
 * event only when both inputs are support cards and their rankings differ; cards of equal ranking,
 * or any other items, pass through unchanged.
 */
package org.pribevo.pr.Content.Compact.Umapoyi;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.GrindstoneEvent;
import net.tracen.umapyoi.item.ItemRegistry;
import net.tracen.umapyoi.item.data.DataComponentsTypeRegistry;
import net.tracen.umapyoi.utils.GachaRanking;

@EventBusSubscriber(modid = "c6c")
public class UmaEvents {
    @SubscribeEvent
    public static void onGrind(GrindstoneEvent.OnPlaceItem event) {
        ItemStack top = event.getTopItem();
        ItemStack bottom = event.getBottomItem();

        if (top.is(ItemRegistry.SUPPORT_CARD) && bottom.is(ItemRegistry.SUPPORT_CARD)) {
            GachaRanking topRanking = getSupportCardRanking(top);
            GachaRanking bottomRanking = getSupportCardRanking(bottom);
            // A card without a ranking counts as R, so an unranked card pairs only with an R card.
            if (topRanking != bottomRanking) {
                event.setCanceled(true);
            }
        }
    }
    @SubscribeEvent
    public static void onAnvil(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        if (left.is(ItemRegistry.SUPPORT_CARD) && right.is(ItemRegistry.SUPPORT_CARD)) {
            GachaRanking leftRanking = getSupportCardRanking(left);
            GachaRanking rightRanking = getSupportCardRanking(right);
            // The anvil follows the same rule; cancelling the update leaves no output.
            if (leftRanking != rightRanking) {
                event.setCanceled(true);
            }
        }
    }
    /**
     * Reads the ranking from the card's GACHA_RANKING component and falls back to R when the
     * component is absent.
     */
    private static GachaRanking getSupportCardRanking(ItemStack stack) {
        return stack.has(DataComponentsTypeRegistry.GACHA_RANKING)
                ? stack.get(DataComponentsTypeRegistry.GACHA_RANKING).ranking()
                : GachaRanking.R;
    }
}
