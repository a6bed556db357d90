package org.pribevo.pr.Content.Compact.Maid.Collection.Integration;

import com.github.tartaricacid.touhoulittlemaid.api.event.MaidTamedEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

import org.pribevo.pr.Content.Compact.Maid.Collection.Events.TamingEventHandler;

/**
 * The link to Touhou Little Maid: a maid's type, and its taming passed on to TamingEventHandler.
 */
@EventBusSubscriber(modid = "c6c")
public class TouhouLittleMaidCompat {
    /**
     * The maid's model id, for example "touhou_little_maid:hakurei_reimu". Any other entity gives
     * "", which only raises the total count.
     */
    public static String getMaidType(LivingEntity entity) {
        return entity instanceof EntityMaid maid ? maid.getModelId() : "";
    }

    @SubscribeEvent
    public static void onMaidTamed(MaidTamedEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            TamingEventHandler.handleMaidTaming(player, event.getMaid());
        }
    }
}
