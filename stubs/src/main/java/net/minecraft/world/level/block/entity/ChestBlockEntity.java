// Stand-in for Minecraft's ChestBlockEntity: a chest's loot table and seed.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

public class ChestBlockEntity extends BlockEntity implements RandomizableContainer {
    /**
     * Public here; the real class keeps both protected behind accessors.
     */
    public ResourceKey<LootTable> lootTable;
    public long lootTableSeed;

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    public void setLootTable(ResourceKey<LootTable> t, long seed) { lootTable = t; lootTableSeed = seed; }
}
