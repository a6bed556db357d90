// Stand-in for Minecraft's Block: a kind of block with its default state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    private final BlockState defaultBlockState;

    public Block(Properties properties) {
        super(properties);
        this.defaultBlockState = new BlockState(this);
    }

    public BlockState defaultBlockState() { return defaultBlockState; }
    public static final int UPDATE_CLIENTS = 2;

}
