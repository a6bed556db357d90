package org.pribevo.pr.Content.Compact.Sable;

import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

// Registered by C6C only when Sable is loaded
public class SableEvents {
    // Set by SubLevelAssemblyHelperMixin while Sable moves blocks
    public static boolean prevent_item_entity = false;

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (prevent_item_entity && event.getEntity() instanceof ItemEntity) {
            event.setCanceled(true);
        }
    }
}
