package org.pribevo.pr.Content.Compact.Umapoyi;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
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

            // Cards of different ranking may not be ground together; cancelling the placement
            // stops the grindstone from giving a result. Cards of equal ranking pass through.
            if (topRanking != bottomRanking)  event.setCanceled(true);
        }
    }

    private static GachaRanking getSupportCardRanking(ItemStack stack) {
        // A card with no GACHA_RANKING component counts as R, so it pairs with a card explicitly
        // ranked R.
        return stack.has(DataComponentsTypeRegistry.GACHA_RANKING) ? stack.get(DataComponentsTypeRegistry.GACHA_RANKING).ranking() : GachaRanking.R;
    }
}
