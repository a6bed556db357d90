// Stand-in for Minecraft's RandomizableContainer: a loot table and seed holder.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.storage.loot.LootTable;

public interface RandomizableContainer {
    void setLootTable(ResourceKey<LootTable> table, long seed);

    static void setBlockEntityLootTable(BlockGetter l, RandomSource r, BlockPos p, ResourceKey<LootTable> t) { if (l.getBlockEntity(p) instanceof RandomizableContainer c) c.setLootTable(t, r.nextLong()); }
}
