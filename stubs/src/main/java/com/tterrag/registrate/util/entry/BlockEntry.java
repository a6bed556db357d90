// Stand-in for Registrate's BlockEntry: a registered block, as Create's AllBlocks holds them.
package com.tterrag.registrate.util.entry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockEntry<T extends Block>(T get) {
    public boolean has(BlockState state) { return state.is(get); }
}
