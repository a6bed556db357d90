/*
 * Once every 20 server game ticks, after each player's tick, applies every completed advancement
 * reward for players who have tamed at least one maid.
 */
package org.pribevo.pr.Content.Compact.Maid.Collection.Events;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.pribevo.pr.Content.AdvancementReward.RewardManager;
import org.pribevo.pr.Content.ModAttachments;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;

@EventBusSubscriber(modid = "c6c")
public class PlayerDataHandler {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only server-side ticks get past this check, so the client never runs reward logic.
        if (event.getEntity().level() instanceof ServerLevel serverLevel) {
            // World game time is shared, so every player is checked on the same tick; for example,
            // time 40 proceeds and time 41 returns.
            if (serverLevel.getLevelData().getGameTime() % 20 != 0) {
                return;
            }
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                PlayerMaidData playerData = serverPlayer.getData(ModAttachments.PLAYER_MAID_DATA.get());
                // Skips players with zero tamed maids, so RewardManager is never called for them.
                if (playerData.getTotalTamedCount() < 1) return;
                RewardManager.checkAndApplyAllCompletedRewards(serverPlayer);
            }
        }
    }
}
