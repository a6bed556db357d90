/*
 * Decides the Tooltips rarity filter for C6C items before its own test runs. A stored GEAR_RARITY
 * component decides first. Without one, a beamable item's rarity tag decides. Any other stack
 * falls through to the filter's own test.
 */
package org.pribevo.pr.mixin.Tooltips;

import dev.obscuria.tooltips.client.tooltip.filter.RarityFilter;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

import org.pribevo.pr.C6CTags;
import org.pribevo.pr.Content.GearRarity;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = RarityFilter.class, remap = false)
public abstract class RarityFilterMixin {
    @Shadow @Final private String rarity;

    /**
     * With require = 0, the game still loads if no test method is matched; the hook is then
     * skipped.
     */
    @Inject(method = "test", at = @At("HEAD"), cancellable = true, require = 0)
    private void C6CRarity(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // getRarity treats an empty stack as having no rarity, so such a stack goes on to the tag
        // checks.
        Optional<GearRarity> gearRarity = GearRarity.getRarity(stack);
        if (gearRarity.isPresent()) {
            // The filter's rarity string must equal the lowercase tier name: a filter "rare"
            // accepts a stack holding RARE and rejects one holding EPIC.
            cir.setReturnValue(this.rarity.equals(gearRarity.get().name().toLowerCase()));
            return;
        }

        if (stack.is(C6CTags.BEAMABLE_ITEMS)) {
            // The tags are tried from lowest to highest tier and the first match wins, so an item
            // in both the uncommon and epic tags counts as uncommon. A beamable item in none of
            // these tags falls through to the filter's own test.
            if (stack.is(C6CTags.UNCOMMON_ITEMS)) {
                cir.setReturnValue(this.rarity.equals(GearRarity.UNCOMMON.name().toLowerCase()));
                return;
            } else if (stack.is(C6CTags.RARE_ITEMS)) {
                cir.setReturnValue(this.rarity.equals(GearRarity.RARE.name().toLowerCase()));
                return;
            } else if (stack.is(C6CTags.EPIC_ITEMS)) {
                cir.setReturnValue(this.rarity.equals(GearRarity.EPIC.name().toLowerCase()));
                return;
            } else if (stack.is(C6CTags.LEGENDARY_ITEMS)) {
                cir.setReturnValue(this.rarity.equals(GearRarity.LEGENDARY.name().toLowerCase()));
                return;
            } else if (stack.is(C6CTags.MYTHIC_ITEMS)) {
                cir.setReturnValue(this.rarity.equals(GearRarity.MYTHIC.name().toLowerCase()));
                return;
            }
        }
    }
}
