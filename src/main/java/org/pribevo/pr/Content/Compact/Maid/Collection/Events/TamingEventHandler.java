package org.pribevo.pr.Content.Compact.Maid.Collection.Events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CTriggerSystem;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;
import org.pribevo.pr.Content.Compact.Maid.Collection.Integration.TouhouLittleMaidCompat;
import org.pribevo.pr.Content.ModAttachments;

/**
 * 驯服事件处理器
 */
public class TamingEventHandler {
    /**
     * Counts are updated before the triggers fire, so the collection criterion already sees this
     * maid.
     */
    public static void handleMaidTaming(ServerPlayer player, LivingEntity maidEntity) {
        // 1. 获取玩家数据容器 (Server-side)
        PlayerMaidData playerData = player.getData(ModAttachments.PLAYER_MAID_DATA.get());

        // 2. 获取女仆种类
        String maidType = TouhouLittleMaidCompat.getMaidType(maidEntity);

        // 3. 更新服务器端数据
        playerData.addTamedMaid(maidType, maidEntity.getUUID());

        // 4. 触发成就触发器
        // 传递玩家和更新后的数据容器
        C6CTriggerSystem.MAID_COLLECTION_TRIGGER.get().trigger(player, playerData);
        // The raw type is passed on, and the trigger strips any namespace itself.
        // Criteria without exact_match also complete for any type that starts with their maid_id.
        C6CTriggerSystem.COMBO_UNLOCK_TRIGGER.get().trigger(player, maidType);
    }
}
