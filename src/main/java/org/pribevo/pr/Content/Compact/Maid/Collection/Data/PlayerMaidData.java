/*
 * Keeps a player's maid-taming tally and the set of reward ids already given, and saves both to
 * NBT. Each addTamedMaid call raises the total and, for the first special keyword found in the
 * type string, that keyword's count. serializeNBT writes the total, the keyword counts as a
 * compound and the reward ids as a string list, and deserializeNBT reads the same three keys back.
 */
package org.pribevo.pr.Content.Compact.Maid.Collection.Data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class PlayerMaidData implements INBTSerializable<CompoundTag> {
    // 需要单独统计的特殊女仆类型关键词
    static Set<String> specialMaidTypes = new HashSet<>(List.of("winefox"));

    // 总驯服数，以及按特殊类型统计的驯服数
    private int totalTamedCount = 0;
    private Map<String, Integer> tamedMaidTypes = new HashMap<>();
    /** Ids of the rewards RewardManager has already given, so each is given once. */
    private final Set<String> receivedRewards = new HashSet<>();

    public void addTamedMaid(String maidType, UUID maidUUID) {
        // 1. 更新总数
        this.totalTamedCount++;

        // 2. 统计特殊类型
        for (String type : specialMaidTypes) {
            // 关键词匹配
            if (maidType.contains(type)) {
                int newCount = this.tamedMaidTypes.getOrDefault(type, 0) + 1;
                this.tamedMaidTypes.put(type, newCount);
                // Stopping at the first match means one tame adds to at most one keyword count,
                // even if the type contains several keywords.
                break; // ID 匹配一个类型后即可退出
            }
        }
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("totalTamedCount", this.totalTamedCount);

        // 将 Map<String, Integer> 转为 CompoundTag
        CompoundTag specialMaids = new CompoundTag();
        for (Map.Entry<String, Integer> entry : this.tamedMaidTypes.entrySet()) {
            specialMaids.putInt(entry.getKey(), entry.getValue());
        }
        tag.put("specialMaidTypes", specialMaids);
        ListTag rewards = new ListTag();
        this.receivedRewards.forEach(id -> rewards.add(StringTag.valueOf(id)));
        tag.put("receivedRewards", rewards);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        this.totalTamedCount = tag.getInt("totalTamedCount");

        // 读取 Map 数据
        CompoundTag specialMaids = tag.getCompound("specialMaidTypes");
        // Only keys still listed in specialMaidTypes are read, and saved counts under other keys
        // are skipped. If the compound is absent, getCompound yields an empty one and no counts
        // are read.
        for (String key : specialMaidTypes) {
            if (specialMaids.contains(key)) {
                this.tamedMaidTypes.put(key, specialMaids.getInt(key));
            }
        }
        // A missing list comes back empty, so data saved without rewards loads with none marked as
        // received.
        ListTag rewards = tag.getList("receivedRewards", Tag.TAG_STRING);
        for (int i = 0; i < rewards.size(); i++) {
            this.receivedRewards.add(rewards.getString(i));
        }
    }

    public int getTotalTamedCount() { return totalTamedCount; }

    /**
     * Looks up the keyword itself, such as winefox, not a full type id, and returns 0 for any key
     * never counted.
     */
    public int getTamedCountByType(String maidType) {
        return tamedMaidTypes.getOrDefault(maidType, 0);
    }

    public boolean hasReceivedReward(String rewardId) { return receivedRewards.contains(rewardId); }

    public void markRewardReceived(String rewardId) { receivedRewards.add(rewardId); }
}
