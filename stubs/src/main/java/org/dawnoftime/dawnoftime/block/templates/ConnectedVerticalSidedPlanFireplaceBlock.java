// Stand-in for Dawn of Time's fireplace block: a projectile hit puts the fire out.
package org.dawnoftime.dawnoftime.block.templates;

import net.minecraft.world.level.Level;

public class ConnectedVerticalSidedPlanFireplaceBlock extends net.minecraft.world.level.block.Block {
    public ConnectedVerticalSidedPlanFireplaceBlock() { super(Properties.of()); }

    @Override
    public void onProjectileHit(Level l, net.minecraft.world.level.block.state.BlockState s, net.minecraft.world.phys.BlockHitResult hit, net.minecraft.world.entity.projectile.Projectile p) {
        l.setBlock(hit.getBlockPos(), net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
    }
}
