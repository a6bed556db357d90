/*
 * Tests PlayerMaidData.deserializeNBT on a hand-built tag that holds only a specialMaidTypes
 * compound and no total count, then serializes it again to see which keys survive.
 */
package org.pribevo.pr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;
import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;

/** Loading keeps only listed keyword counts, and a missing total reads 0. */
class PlayerMaidDataTest {
    private static final HolderLookup.Provider P = HolderLookup.Provider.EMPTY;

    @Test
    void unknownKeysAreDroppedAndMissingTotalReadsZero() {
        CompoundTag special = new CompoundTag();
        special.putInt("winefox", 4);
        special.putInt("not_listed", 9);
        CompoundTag tag = new CompoundTag();
        tag.put("specialMaidTypes", special);

        PlayerMaidData loaded = new PlayerMaidData();
        loaded.deserializeNBT(P, tag);

        // The total reads 0 when it is missing, not the 4 recorded under the special types.
        assertEquals(0, loaded.getTotalTamedCount());
        assertEquals(4, loaded.getTamedCountByType("winefox"));
        assertEquals(0, loaded.getTamedCountByType("not_listed"));
        // An index of -1 means the unlisted key is also gone from the output when the data is
        // serialized again.
        assertEquals(-1, loaded.serializeNBT(P).getCompound("specialMaidTypes").getAllKeys().stream().toList().indexOf("not_listed"));
    }
}
