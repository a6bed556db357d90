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

@Mixin(value = TransmutationLunchBagItem.class, remap = false)
public class TransmutationLunchBagItemMixin {
    @Inject(method = "finishUsingItem", at = @At("HEAD"), cancellable = true)
    private void pr$optimizedConsumeLogic(ItemStack bag, Level level, LivingEntity entity, CallbackInfoReturnable<ItemStack> cir) {
        if (level.isClientSide || !TransmutationLunchBagItem.hasItems(bag)) {
            return;
        }

        ItemStackHandler items = TransmutationLunchBagItem.getItems(bag);
        int slots = items.getSlots();
        if (slots <= 0) {
            return;
        }

        RandomSource rand = level.random;
        List<Integer> nonEmpty = new ArrayList<>(slots);
        for (int i = 0; i < slots; i++) if (!items.getStackInSlot(i).isEmpty()) nonEmpty.add(i);
        if (nonEmpty.isEmpty()) {
            // Returning the bag here still skips the original method.
            cir.setReturnValue(bag);
            return;
        }

        // 效果与饱食度计算
        for (int slot : nonEmpty) {
            var stack = items.getStackInSlot(slot);
            FoodProperties food = stack.get(DataComponents.FOOD);
            PotionContents potion = stack.get(DataComponents.POTION_CONTENTS);
            // Food effects each roll their own probability; potion effects below are always
            // applied.
            if (food != null) food.effects().forEach(eff -> { if (eff.probability() > 0 && rand.nextFloat() < eff.probability()) entity.addEffect(new MobEffectInstance(eff.effect())); });
            if (potion != null) potion.getAllEffects().forEach(e -> entity.addEffect(new MobEffectInstance(e)));
        }
        if (entity instanceof Player player) {
            int totalHunger = 0; float totalSaturation = 0; int foodCount = 0;
            for (int slot : nonEmpty) {
                var s = items.getStackInSlot(slot);
                FoodProperties p = s.get(DataComponents.FOOD);
                if (p != null) {
                    totalHunger += p.nutrition(); totalSaturation += p.saturation(); foodCount++;
                }
            }
            if (foodCount > 0) {
                // Integer division floors the hunger average, e.g. nutrition 4 and 7 gives 11 / 2
                // = 5.
                int hungerGain = totalHunger / foodCount; float saturationGain = totalSaturation / foodCount;
                FoodProperties dummy = new FoodProperties(hungerGain, saturationGain, true, 1.6f, Optional.empty(), List.of());
                player.getFoodData().eat(dummy);
            }
        }

        // About 60% of occupied slots, rounded up, e.g. 4 slots gives ceil(2.4) = 3 items eaten.
        int consumeCount = (int) Math.ceil(nonEmpty.size() * 0.6);
        for (int t = 0; t < consumeCount && !nonEmpty.isEmpty(); t++) {
            // Fisher-Yates
            for (int i = nonEmpty.size() - 1; i > 0; i--) {
                int j = rand.nextInt(i + 1); 
                Collections.swap(nonEmpty, i, j); 
            }
            
            float total = 0f;
            for (int slot : nonEmpty) {
                var s = items.getStackInSlot(slot);
                float fullness = s.getCount() / 64f; // 默认堆叠64
                // fullness=0 →0.9 ; fullness=1 →0.6
                float w = 0.9f - 0.3f * fullness; 
                total += w;
            }
            // Stops consuming when the weights sum to nothing.
            if (total <= 0f) break;
            
            float r = rand.nextFloat() * total;
            float acc = 0f;
            int chosenSlot = -1;
            
            for (int slot : nonEmpty) {
                var s = items.getStackInSlot(slot);
                float fullness = s.getCount() / 64f;
                float w = 0.9f - 0.3f * fullness;
                acc += w;
                // Picks the first slot whose running weight reaches the roll. If rounding leaves
                // no match, chosenSlot stays -1 and this round eats nothing.
                if (r <= acc) { // 找到被选中的槽位
                    chosenSlot = slot;
                    break;
                }
            }
            
            if (chosenSlot >= 0) {
                // Only one item leaves the slot per round, so a slot can be picked again in later
                // rounds.
                ItemStack taken = items.extractItem(chosenSlot, 1, false); // 提取1个
                if (!taken.isEmpty()) {
                    Item container = ItemUtils.getContainerItem(taken);
                    if (container != Items.AIR) {
                        // A consumed item's container, such as a bowl, goes to the eater.
                        ItemUtils.getItemToLivingEntity(entity, container.getDefaultInstance());
                    }
                }
                
                if (items.getStackInSlot(chosenSlot).isEmpty()) {
                    // Casting to Integer removes by value, not by index.
                    nonEmpty.remove((Integer) chosenSlot); // 移除空槽的索引
                }
            }
        }
        
        /*triggerEvent*/
        if (entity instanceof ServerPlayer sp) ((ModEventTrigger) ModTrigger.EVENT.get()).trigger(sp, "use_transmutation_lunch_bag");
        
        // Writes the changed contents back into the bag's data before returning it.
        TransmutationLunchBagItem.setItems(bag, items);   // 同步回 bag
        cir.setReturnValue(bag);
    }

    @Inject(method = "appendHoverText", at = @At("HEAD"), cancellable = true)
    private void pr$appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag, CallbackInfo ci) {
        // Replaces the original tooltip entirely.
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
            // Uses the same ceil(n * 0.6) as consumption, so the shown count matches what will be
            // eaten.
            tooltip.add(Component.translatable("tooltip.c6c.transmutation_lunch_bag",
                            (int) Math.ceil(nonEmpty * 0.6))
                    .withStyle(ChatFormatting.LIGHT_PURPLE));
        } else {
            tooltip.add(Component.translatable("tooltip.c6c.transmutation_lunch_bag","N")
                    .withStyle(ChatFormatting.LIGHT_PURPLE));
        }
    }
}
