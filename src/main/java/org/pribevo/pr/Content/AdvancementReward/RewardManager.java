package org.pribevo.pr.Content.AdvancementReward;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.pribevo.pr.Content.ModAttachments;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;

/**
 * Hands out the rewards of the reward registry for advancements the player has completed. Each
 * reward is given once: the ids already given are kept in the player's PlayerMaidData.
 */
public class RewardManager {
    public static void checkAndApplyAllCompletedRewards(ServerPlayer player) {
        Registry<Reward> rewards = player.server.registryAccess().registryOrThrow(RewardRegistries.REWARDS);
        PlayerMaidData data = player.getData(ModAttachments.PLAYER_MAID_DATA.get());
        for (ResourceLocation id : rewards.keySet()) {
            Reward reward = rewards.get(id);
            if (data.hasReceivedReward(id.toString())) continue;
            AdvancementHolder advancement = player.server.getAdvancements().get(reward.advancement());
            if (advancement == null || !player.getAdvancements().getOrStartProgress(advancement).isDone()) continue;
            data.markRewardReceived(id.toString());
            Item item = BuiltInRegistries.ITEM.get(reward.item());
            if (item != null && reward.count() > 0) {
                ItemStack stack = new ItemStack(item, reward.count());
                // A full inventory drops the rest at the player's feet.
                if (!player.getInventory().add(stack)) player.drop(stack, false);
            }
            if (reward.experience() > 0) player.giveExperiencePoints(reward.experience());
        }
    }
}
