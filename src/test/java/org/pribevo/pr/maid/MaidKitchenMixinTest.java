/*
 * Checks three changed behaviours: the player broom's speed is cut in the End by difficulty and
 * height, the two scripting plugins of the maid and kitchen mods do nothing, and the lunch bag
 * eats only part of its contents and shows that count on a second tooltip line. Each test boots
 * the server through Launcher, adds a named player and compares results with numbers worked out
 * from its inputs.
 */
package org.pribevo.pr.maid;

import static org.junit.jupiter.api.Assertions.*;

import com.github.tartaricacid.touhoulittlemaid.entity.item.control.PlayerBroomControl;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.ysbbbbbb.kaleidoscopecookery.item.TransmutationLunchBagItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The broom nerf in the End, the KubeJS plugins cancelled and the transmutation lunch bag. */
class MaidKitchenMixinTest {
    @Test
    void broomIsSlowedInTheEndByDifficultyAndHeight() {
        MinecraftServer server = Launcher.boot();
        ServerPlayer player = Launcher.addPlayer("Rider");
        PlayerBroomControl broom = new PlayerBroomControl();
        broom.forward = 1;
        player.setPos(0, 80, 0);
        // The overworld run is the control case: speed stays at the 0.4 that forward input gives.
        broom.travel(player, new EntityMaid(player.level()));
        assertEquals(0.4, broom.speed, 1e-9, "overworld: unchanged");

        Level end = server.getLevel(Level.END);
        // The player is moved before the difficulty is set, and the slowdown is read for whatever
        // level the player is in when travel runs.
        player.teleportTo(server.getLevel(Level.END), 0, 80, 0, 0, 0);
        end.setDifficulty(Difficulty.HARD);
        broom.travel(player, null);
        // speed units 0.4 * 2.5 + 0.1 = 1.1; keep 0.75 at weight 0.999; 12 of 24 blocks above 68 take 0.3 at 0.999
        double expected = ((1.1 - 0.999 * 0.275) * (1 - 0.999 * 0.3) - 0.1) / 2.5;
        assertEquals(expected, broom.speed, 1e-9);

        end.setDifficulty(Difficulty.PEACEFUL);
        // Same level, same height and same broom, so difficulty alone decides whether any slowdown
        // applies.
        broom.travel(player, null);
        assertEquals(0.4, broom.speed, 1e-9, "peaceful is never slowed");
    }

    @Test
    void kubeJsPluginsOfBothModsDoNothing() {
        var maid = new com.github.tartaricacid.touhoulittlemaid.compat.kubejs.ModKubeJSPlugin();
        var kitchen = new com.github.ysbbbbbb.kaleidoscopecookery.compat.kubejs.ModKubeJSPlugin();
        // All three entry points are called on both plugins, and each ran list stays empty, which
        // shows that none of them did any work.
        maid.init(); maid.registerEvents(); maid.registerRecipeSchemas();
        kitchen.init(); kitchen.registerEvents(); kitchen.registerRecipeSchemas();
        assertEquals(List.of(), maid.ran);
        assertEquals(List.of(), kitchen.ran);
    }

    /**
     * Builds a food item with the given nutrition and one regeneration effect at the given chance,
     * with a glass bottle as craft remainder so each eaten item hands back a container that can be
     * counted.
     */
    static Item food(int nutrition, float effectChance) {
        var effects = List.of(new FoodProperties.PossibleEffect(new MobEffectInstance(MobEffects.REGENERATION, 100), effectChance));
        return new Item(new Item.Properties().craftRemainder(Items.GLASS_BOTTLE)
                .component(DataComponents.FOOD, new FoodProperties(nutrition, 1.0F, false, 1.6F, Optional.empty(), effects)));
    }

    /**
     * Needs exactly two tooltip lines, the kitchen mod's own line followed by the added c6c line,
     * and returns the first argument of the added line, which is the number of items the next use
     * would eat.
     */
    static Object tooltipCount(ItemStack bag) {
        List<Component> lines = new ArrayList<>();
        bag.getItem().appendHoverText(bag, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        assertEquals(2, lines.size());
        assertEquals("tooltip.kaleidoscope_cookery.transmutation_lunch_bag", ((TranslatableContents) lines.get(0).getContents()).getKey());
        assertEquals("tooltip.c6c.transmutation_lunch_bag", ((TranslatableContents) lines.get(1).getContents()).getKey());
        return ((TranslatableContents) lines.get(1).getContents()).getArgs()[0];
    }

    @Test
    void lunchBagEatsSixtyPercentOfItsSlotsAndSaysSo() {
        Launcher.boot();
        ServerPlayer player = Launcher.addPlayer("Eater");
        Item plain = food(4, 1.0F), never = food(7, 0.0F);
        ItemStack bag = new ItemStack(new TransmutationLunchBagItem());
        ItemStackHandler items = new ItemStackHandler(TransmutationLunchBagItem.SIZE);
        // Slots 0 to 3 hold the effect-always food and slot 4 holds the effect-never food, five
        // items in all.
        for (int i = 0; i < 4; i++) items.setStackInSlot(i, new ItemStack(plain));
        items.setStackInSlot(4, new ItemStack(never, 1));
        TransmutationLunchBagItem.setItems(bag, items);
        // 5 items times 0.6 is exactly 3.
        assertEquals(3, tooltipCount(bag), "ceil(5 * 0.6)");

        player.getFoodData().setFoodLevel(5);
        // Fixing the seed fixes which slots are chosen and keeps the result repeatable.
        player.level().random.setSeed(42);
        ItemStack result = bag.getItem().finishUsingItem(bag, player.level(), player);

        // The bag stack itself is returned, so using it does not consume the bag.
        assertSame(bag, result);
        ItemStackHandler left = TransmutationLunchBagItem.getItems(bag);
        int remaining = 0;
        for (int i = 0; i < left.getSlots(); i++) remaining += left.getStackInSlot(i).getCount();
        assertEquals(2, remaining, "3 of 5 eaten (the plain bag would take one from every slot)");
        // (4 * 4 + 7) / 5 is 23 / 5, which is 4 after integer division, so the food level goes
        // from 5 to 9.
        assertEquals(5 + (4 * 4 + 7) / 5, player.getFoodData().getFoodLevel(), "average nutrition, truncated");
        assertTrue(player.hasEffect(MobEffects.REGENERATION), "chance 1 always applies");
        // Three bottles, one for each eaten item that has a craft remainder.
        assertEquals(3, player.getInventory().countItem(Items.GLASS_BOTTLE), "containers handed back");
        // Two items are left, and ceil(2 * 0.6) = ceil(1.2) = 2.
        assertEquals(2, tooltipCount(bag));

        TransmutationLunchBagItem.setItems(bag, new ItemStackHandler(TransmutationLunchBagItem.SIZE));
        // An empty bag shows "N" in place of a number.
        assertEquals("N", tooltipCount(bag));

        // potions: a brewed one gives its potion's effects, another its custom ones
        ItemStackHandler potions = new ItemStackHandler(TransmutationLunchBagItem.SIZE);
        // A brewed potion carries its effects through the potion holder, while the custom one has
        // only a custom effect list, so each kind of contents is checked.
        potions.setStackInSlot(0, PotionContents.createItemStack(Items.POTION, Holder.direct(new Potion(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100)))));
        ItemStack custom = new ItemStack(Items.POTION);
        custom.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), Optional.empty(), List.of(new MobEffectInstance(MobEffects.GLOWING, 100))));
        potions.setStackInSlot(1, custom);
        TransmutationLunchBagItem.setItems(bag, potions);
        // Two items at 60 percent round up to 2, so both potions are eaten and both effects can be
        // checked.
        bag.getItem().finishUsingItem(bag, player.level(), player);
        assertTrue(player.hasEffect(MobEffects.MOVEMENT_SPEED), "brewed potion");
        assertTrue(player.hasEffect(MobEffects.GLOWING), "custom effects");
    }
}
