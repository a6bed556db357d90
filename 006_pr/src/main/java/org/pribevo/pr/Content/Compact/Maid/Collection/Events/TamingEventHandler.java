package org.pribevo.pr.Content.Compact.Maid.Collection.Events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CTriggerSystem;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.ModAttachments;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;
import org.pribevo.pr.Content.Compact.Maid.Collection.Integration.TouhouLittleMaidCompat;

/**
 * 驯服事件处理器
 */
public class TamingEventHandler {

    public static void handleMaidTaming(ServerPlayer player, LivingEntity maidEntity) {
        // The maid is recorded before either trigger fires, so the collection trigger sees a count
        // that includes this maid.
        PlayerMaidData playerData = player.getData(ModAttachments.PLAYER_MAID_DATA.get());

        String maidType = TouhouLittleMaidCompat.getMaidType(maidEntity);
        playerData.addTamedMaid(maidType, maidEntity.getUUID());

        C6CTriggerSystem.MAID_COLLECTION_TRIGGER.get().trigger(player, playerData.getTotalTamedCount());

        // The combo trigger receives the maid type. Criteria without exact_match also complete for
        // any type that starts with their maid_id.
        C6CTriggerSystem.COMBO_UNLOCK_TRIGGER.get().trigger(player, maidType);
    }
}
