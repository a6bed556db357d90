// Stand-in for Create's BracketBlock: the bracket placed on shafts and pipes.
package com.simibubi.create.content.decoration.bracket;

import net.minecraft.world.level.block.Block;

public class BracketBlock extends Block {
    public BracketBlock(Properties properties) { super(properties); }
}
