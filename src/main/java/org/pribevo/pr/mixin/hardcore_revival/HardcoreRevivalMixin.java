/*
 * After HardcoreRevival.initialize finishes, this registers a Balm listener that cancels a
 * player's knock-out. It first checks totem items worn in curio slots, and the first one whose
 * allow() accepts the damage source ends the check. If none accepts it, the item held in the main
 * hand and then the offhand item are each checked for the passthrough-death tag. Any one match
 * cancels the event and stops further checks.
 */
package org.pribevo.pr.mixin.hardcore_revival;

import dev.xkmc.l2complements.content.item.misc.ILCTotem;
import dev.xkmc.l2hostility.compat.curios.CurioCompat;

import java.util.List;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.hardcorerevival.HardcoreRevival;
import net.blay09.mods.hardcorerevival.api.PlayerAboutToKnockOutEvent;
import net.blay09.mods.hardcorerevival.tag.ModItemTags;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HardcoreRevival.class, remap = false)
public class HardcoreRevivalMixin {

    @Inject(method = "initialize", at = @At("TAIL"))
    private static void onInitialize(CallbackInfo ci) {
        // Injected at TAIL so the listener is added only after the mod's own initialization has
        // run.
        Balm.getEvents().onEvent(PlayerAboutToKnockOutEvent.class, event -> {
            Player player = event.getPlayer();
            List<ItemStack> list = CurioCompat.getItems(player, ex -> ex.getItem() instanceof ILCTotem);
            for (ItemStack itemStack : list) {
                Item item = itemStack.getItem();
                // The curio filter already keeps only ILCTotem items, so this pattern mainly binds
                // the totem variable for the allow() call.
                if (!(item instanceof ILCTotem totem)) {
                    continue;
                }
                if (totem.allow(player, event.getSource())) {
                    event.setCanceled(true);
                    return;
                }
            }
            Inventory inventory = player.getInventory();

            // getSelected() is the active hotbar stack, so tagged items stored elsewhere in the
            // inventory have no effect.
            if (inventory.getSelected().is(ModItemTags.PASSTHROUGH_DEATH_WHEN_HELD)) {
                event.setCanceled(true);
                return;
            }

            if (inventory.getItem(Inventory.SLOT_OFFHAND).is(ModItemTags.PASSTHROUGH_DEATH_WHEN_HELD)) {
                event.setCanceled(true);
                return;
            }
        });
    }
}
