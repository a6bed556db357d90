/*
 * Adds two things to the Iron's Spellbooks ice spider egg block. It gives Create schematics an
 * item cost for the block. It also moves a hatching spider toward the player by changing the
 * position passed to the block's own tryMoveSpider.
 */
package org.pribevo.pr.mixin.IronSpell;

import com.simibubi.create.api.schematic.requirement.SpecialBlockItemRequirement;
import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import io.redspace.ironsspellbooks.block.ice_spider_egg.IceSpiderEggBlock;
import io.redspace.ironsspellbooks.entity.mobs.ice_spider.IceSpiderEntity;
import io.redspace.ironsspellbooks.registries.ItemRegistry;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * IceSpiderEggBlockMixin - 冰蛛蛋（铁魔法）
 *
 * 功能：
 *  1. 为 Create 蓝图提供物品需求：霜化的蛋无效，否则消耗一个冰蛛蛋方块物品。
 *  2. 放置冰蛛时，位置向玩家方向偏移。
 */
@Mixin(value = IceSpiderEggBlock.class, remap = false)
public abstract class IceSpiderEggBlockMixin implements SpecialBlockItemRequirement {

    /**
     * The block's own private mover, reached here so the redirect can still call it with the
     * changed position; its boolean result is passed back to tryPlaceSpiderInWorld unchanged.
     */
    @Shadow
    abstract boolean tryMoveSpider(IceSpiderEntity spider, Vec3 pos);

    @Override
    public ItemRequirement getRequiredItems(BlockState state, @Nullable BlockEntity blockEntity) {
        // The frosted flag is read from the block state alone; the block entity is not used.
        boolean isFrosted = state.getValue(IceSpiderEggBlock.EGG_FROSTED);
        // 霜化的蛋无法通过蓝图放置
        if (isFrosted) {
            return ItemRequirement.INVALID;
        }
        // One default egg block item is used up for each placed block.
        return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, ItemRegistry.ICE_SPIDER_EGG_BLOCK_ITEM.get().getDefaultInstance());
    }

    /**
     * 重定向 tryPlaceSpiderInWorld 中对 tryMoveSpider 的调用，
     * 将目标位置改为玩家眼睛位置与原目标位置的加权平均（0.6 玩家 / 0.4 原位置）。
     */
    @Redirect(method = "tryPlaceSpiderInWorld", at = @At(value = "INVOKE", target = "Lio/redspace/ironsspellbooks/block/ice_spider_egg/IceSpiderEggBlock;tryMoveSpider(Lio/redspace/ironsspellbooks/entity/mobs/ice_spider/IceSpiderEntity;Lnet/minecraft/world/phys/Vec3;)Z"))
    private boolean beforeTryPlaceSpiderInWorld(IceSpiderEggBlock instance, IceSpiderEntity spider, Vec3 pos, IceSpiderEntity _spider, Vec3 _pos, Player player) {
        // 新位置：玩家眼睛位置的 60% + 原目标位置的 40%
        Vec3 newPos = player.getEyePosition().scale(0.6).add(pos.scale(0.4));

        // The handler takes the redirected call's receiver and arguments first, then
        // tryPlaceSpiderInWorld's own spider, position and player, which the method must take in
        // that order. Example: eye at (0, 66, 0), original target (10, 64, 0) gives (4, 65.2, 0).
        return tryMoveSpider(spider, newPos);
    }

}
