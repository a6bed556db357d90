// Stand-in for Create's AllBlocks: the Create blocks this project names.
package com.simibubi.create;

import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AllBlocks {
    public static final BlockEntry<Block> COPYCAT_BASE = new BlockEntry<>(new Block(BlockBehaviour.Properties.of()));
}
