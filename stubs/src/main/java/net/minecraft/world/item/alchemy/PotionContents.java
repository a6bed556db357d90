// Stand-in for Minecraft's PotionContents: the potion and effects a potion stack carries.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.*;

public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
    public PotionContents(Holder<Potion> potion) { this(Optional.of(potion), Optional.empty(), List.of()); }

    public static ItemStack createItemStack(Item item, Holder<Potion> potion) { ItemStack s = new ItemStack(item); s.set(DataComponents.POTION_CONTENTS, new PotionContents(potion)); return s; }

    /** The potion's effects, then the custom ones. */
    public Iterable<MobEffectInstance> getAllEffects() {
        // A fresh list each call; the real method returns the stored lists or a view.
        List<MobEffectInstance> all = new ArrayList<>(potion.map(p -> p.value().getEffects()).orElse(List.of()));
        all.addAll(customEffects);
        return all;
    }
}
