/*
 * Replaces the lunch bag's server-side eating and its tooltip. On finishing use, every non-empty
 * stack applies its food effects, each rolled by probability, and all its potion effects. A player
 * also gains, once, the averaged nutrition and saturation of the food stacks. Then ceil(60% of the
 * non-empty slot count) single items are taken one at a time. Each pick is weighted toward less
 * full stacks, and any container item is returned. The tooltip computes the same figure, so the
 * number shown matches what eating takes. Client-side calls and bags that hasItems reports empty
 * run the original method.
 */
package org.pribevo.pr.mixin.Kitchen;

import com.github.ysbbbbbb.kaleidoscopecookery.advancements.critereon.ModEventTrigger;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModTrigger;
import com.github.ysbbbbbb.kaleidoscopecookery.item.TransmutationLunchBagItem;
import com.github.ysbbbbbb.kaleidoscopecookery.util.ItemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TransmutationLunchBagItem.class,remap = false)
@SuppressWarnings("all")
public class TransmutationLunchBagItemMixin {

    /**
     * 服务端食用时：应用所有物品效果、按平均值恢复饥饿，并按权重随机消耗部分物品
     */
    @Inject(method = "finishUsingItem", at = @At("HEAD"), cancellable = true)
    private void pr$optimizedConsumeLogic(ItemStack bag, Level level, LivingEntity entity, CallbackInfoReturnable<ItemStack> cir) {
        // 客户端或袋子为空时交给原逻辑处理
        if (level.isClientSide || !TransmutationLunchBagItem.hasItems(bag)) {
            return;
        }

        ItemStackHandler items = TransmutationLunchBagItem.getItems(bag);
        int slots = items.getSlots();
        // A handler with no slots falls back to the original method as well.
        if (slots <= 0) {
            return;
        }

        // 获取所有非空槽位索引
        RandomSource rand = level.random;
        // This list of slot indices is the pool for effects, hunger and the weighted picks.
        // Emptied slots are removed from it as items are taken.
        List<Integer> nonEmptySlots = new ArrayList<>(slots);
        for (int i = 0; i < slots; i++) {
            if (!items.getStackInSlot(i).isEmpty()) {
                nonEmptySlots.add(i);
            }
        }

        // Returns the bag unchanged, skipping the original method, when no slot holds anything.
        if (nonEmptySlots.isEmpty()) {
            cir.setReturnValue(bag);
            return;
        }

        // 应用食物效果
        for (int slot : nonEmptySlots) {
            ItemStack stack = items.getStackInSlot(slot);
            // A stack can carry both food and potion contents, and both are applied.
            FoodProperties food = stack.get(DataComponents.FOOD);
            PotionContents potion = stack.get(DataComponents.POTION_CONTENTS);

            if (food != null) {
                for (FoodProperties.PossibleEffect eff : food.effects()) {
                    // Each possible food effect is rolled separately against its probability; a
                    // probability of zero never applies.
                    if (eff.probability() > 0.0F && rand.nextFloat() < eff.probability()) {
                        entity.addEffect(new MobEffectInstance(eff.effect()));
                    }
                }
            }

            if (potion != null) {
                // Potion effects are applied without a roll, each as a fresh copy.
                potion.getAllEffects().forEach(e -> entity.addEffect(new MobEffectInstance(e)));
            }
        }

        // 玩家饥饿值处理
        if (entity instanceof Player player) {
            int totalHunger = 0;
            float totalSaturation = 0.0F;
            int foodCount = 0;

            for (int slot : nonEmptySlots) {
                ItemStack stack = items.getStackInSlot(slot);
                FoodProperties food = stack.get(DataComponents.FOOD);
                if (food != null) {
                    totalHunger += food.nutrition();
                    totalSaturation += food.saturation();
                    foodCount++;
                }
            }

            if (foodCount > 0) {
                // Integer division: nutrition of 4, 6 and 3 over 3 food stacks gives 13 / 3 = 4.
                // Saturation is averaged as a float.
                int hungerGain = totalHunger / foodCount;
                float saturationGain = totalSaturation / foodCount;
                // A synthetic FoodProperties with no effects and no conversion item, so eat only
                // adds the averaged hunger and saturation, once per use.
                FoodProperties dummy = new FoodProperties(
                        hungerGain,
                        saturationGain,
                        true, 1.6F, Optional.empty(), List.of()
                );
                player.getFoodData().eat(dummy);
            }
        }

        // 决定消耗的物品数量
        int count = (int) Math.ceil(nonEmptySlots.size() * 0.6);

        for (int t = 0; t < count && !nonEmptySlots.isEmpty(); t++) {
            // 随机顺序并选择
            for (int i = nonEmptySlots.size() - 1; i > 0; i--) {
                int j = rand.nextInt(i + 1);
                Collections.swap(nonEmptySlots, i, j);
            }

            float total = 0.0F;
            for (int idx : nonEmptySlots) {
                ItemStack s = items.getStackInSlot(idx);
                float fullness = s.getCount() / 64.0F;
                // A stack of 1 weighs about 0.895 and a full stack of 64 weighs 0.6, so fuller
                // stacks are less likely to be picked.
                float w = 0.9F - 0.3F * fullness;
                total += w;
            }

            if (total <= 0.0F) {
                break;
            }

            // r falls in [0, total), and the first slot whose running weight sum reaches r is
            // picked. A chosenSlot of -1 means no slot was picked, and the take is then skipped.
            float r = rand.nextFloat() * total;
            float acc = 0.0F;
            int chosenSlot = -1;

            for (int idx : nonEmptySlots) {
                ItemStack s = items.getStackInSlot(idx);
                float fullness = s.getCount() / 64.0F;
                float w = 0.9F - 0.3F * fullness;
                acc += w;
                if (r <= acc) {
                    chosenSlot = idx;
                    break;
                }
            }

            if (chosenSlot >= 0) {
                // Passing false for simulate really removes one item from the slot.
                ItemStack taken = items.extractItem(chosenSlot, 1, false);

                if (!taken.isEmpty()) {
                    // A container item other than AIR (as ItemUtils reports it) is handed to the
                    // eating entity.
                    Item container = ItemUtils.getContainerItem(taken);
                    if (container != Items.AIR) {
                        ItemUtils.getItemToLivingEntity(entity, container.getDefaultInstance());
                    }
                }

                if (items.getStackInSlot(chosenSlot).isEmpty()) {
                    // The cast to Integer makes this List.remove(Object), removing the slot number
                    // rather than the element at that index. An emptied slot is never weighed
                    // again.
                    nonEmptySlots.remove((Integer) chosenSlot);
                }
            }
        }

        if (entity instanceof ServerPlayer sp) {
            ModTrigger.EVENT.get().trigger(sp, "use_transmutation_lunch_bag");
        }

        // Writes the changed handler back into the bag. The bag itself is returned, not shrunk.
        TransmutationLunchBagItem.setItems(bag, items);
        cir.setReturnValue(bag);
    }

    /**
     * 替换原有的提示文本，显示本次食用将消耗的物品数量
     */
    @Inject(method = "appendHoverText", at = @At("HEAD"), cancellable = true)
    private void pr$appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag, CallbackInfo ci) {
        // Cancelling drops the original tooltip lines, so only the lines added here appear.
        ci.cancel();
        tooltip.add(Component.translatable("tooltip.kaleidoscope_cookery.transmutation_lunch_bag").withStyle(ChatFormatting.LIGHT_PURPLE));

        ItemStackHandler handler = TransmutationLunchBagItem.getItems(stack);
        int nonEmpty = 0;
        for (int i = 0; i < handler.getSlots(); i++) {
            if (!handler.getStackInSlot(i).isEmpty()) {
                nonEmpty++;
            }
        }

        if (nonEmpty > 0) {
            // Uses the same ceil(60%) as eating. For example, 4 filled slots show 3.
            tooltip.add(Component.translatable("tooltip.c6c.transmutation_lunch_bag", (int) Math.ceil(nonEmpty * 0.6))
                    .withStyle(ChatFormatting.LIGHT_PURPLE));
        } else {
            // When the bag is empty, "N" is shown instead of a number.
            tooltip.add(Component.translatable("tooltip.c6c.transmutation_lunch_bag", "N")
                    .withStyle(ChatFormatting.LIGHT_PURPLE));
        }
    }
}
