package org.pribevo.pr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;

/** Maid tame counts survive a save and load (the attachment's serializer path). */
class PlayerMaidDataTest {
    private static final HolderLookup.Provider P = HolderLookup.Provider.EMPTY;

    @Test
    void countsSurviveSaveAndLoad() {
        PlayerMaidData data = new PlayerMaidData();
        data.addTamedMaid("touhou_little_maid:winefox_new", UUID.randomUUID());
        data.addTamedMaid("touhou_little_maid:hakurei_reimu", UUID.randomUUID());
        data.addTamedMaid("winefox", UUID.randomUUID());

        PlayerMaidData loaded = new PlayerMaidData();
        loaded.deserializeNBT(P, data.serializeNBT(P));

        assertEquals(3, loaded.getTotalTamedCount());
        assertEquals(2, loaded.getTamedCountByType("winefox"));
        assertEquals(0, loaded.getTamedCountByType("hakurei_reimu"), "only listed keywords are counted by type");
    }

    @Test
    void unknownKeysAreDroppedAndMissingTotalReadsZero() {
        CompoundTag special = new CompoundTag();
        special.putInt("winefox", 4);
        special.putInt("not_listed", 9);
        CompoundTag tag = new CompoundTag();
        tag.put("specialMaidTypes", special);

        PlayerMaidData loaded = new PlayerMaidData();
        loaded.deserializeNBT(P, tag);

        assertEquals(0, loaded.getTotalTamedCount());
        assertEquals(4, loaded.getTamedCountByType("winefox"));
        assertEquals(0, loaded.getTamedCountByType("not_listed"));
        assertEquals(-1, loaded.serializeNBT(P).getCompound("specialMaidTypes").getAllKeys().stream().toList().indexOf("not_listed"));
    }
}
