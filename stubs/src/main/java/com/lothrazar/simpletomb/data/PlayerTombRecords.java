// Stand-in for Simple Tomb's PlayerTombRecords: a player's graves (tags of drops).
package com.lothrazar.simpletomb.data;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class PlayerTombRecords {
    public final List<CompoundTag> playerGraves = new ArrayList<>();

    public CompoundTag getGrave(int i) { return i < playerGraves.size() ? playerGraves.get(i) : null; }

    public void addGrave(List<ItemStack> drops, HolderLookup.Provider r) {
        ListTag l = new ListTag();
        drops.forEach(s -> l.add(s.save(r)));
        CompoundTag g = new CompoundTag();
        g.put("drops", l);
        playerGraves.add(g);
    }

    public static List<ItemStack> getDrops(CompoundTag g, HolderLookup.Provider r) {
        return g.getList("drops", Tag.TAG_COMPOUND).stream().map(t -> ItemStack.parseOptional(r, (CompoundTag) t)).toList();
    }
}
