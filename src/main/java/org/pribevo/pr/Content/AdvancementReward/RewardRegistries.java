/*
 * Declares the key of the reward datapack registry and adds that registry through the new-registry
 * event, which C6C's constructor subscribes to on the mod bus; RewardManager reads its entries by
 * this key.
 */
package org.pribevo.pr.Content.AdvancementReward;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;

/**
 * The datapack registry of advancement rewards. Entries live in
 * data/<namespace>/c6c/advancement_reward/<name>.json.
 */
public class RewardRegistries {
    public static final ResourceKey<Registry<Reward>> REWARDS =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("c6c", "advancement_reward"));

    public static void registerDatapackRegistries(DataPackRegistryEvent.NewRegistry event) {
        // Each JSON entry is decoded with Reward.CODEC.
        event.dataPackRegistry(REWARDS, Reward.CODEC);
    }
}
