package org.pribevo.pr.mixin.IronSpell;

import com.simibubi.create.api.schematic.requirement.SpecialBlockItemRequirement;
import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import io.redspace.ironsspellbooks.block.ice_spider_egg.IceSpiderEggBlock;
import io.redspace.ironsspellbooks.registries.ItemRegistry;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = IceSpiderEggBlock.class, remap = false)
public class IceSpiderEggBlockMixin implements SpecialBlockItemRequirement {

    /**
     * Tells Create's schematic printing what a placed egg costs: one ice spider egg item,
     * consumed. Frosted eggs report INVALID instead.
     */
    @Override
    public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity blockEntity) {
        // 如果方块是冻结状态，则返回无效的物品需求
        boolean isFrosted = state.getValue(IceSpiderEggBlock.EGG_FROSTED);
        if (isFrosted) {
            return ItemRequirement.INVALID;
        }

        // 如果鸡蛋是正常状态，直接返回鸡蛋物品需求
        return new ItemRequirement(
                ItemRequirement.ItemUseType.CONSUME,
                ItemRegistry.ICE_SPIDER_EGG_BLOCK_ITEM.get().getDefaultInstance()
        );
    }
}
