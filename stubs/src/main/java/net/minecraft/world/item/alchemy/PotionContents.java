// Stand-in for Minecraft's PotionContents: the potion and effects a potion stack carries.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.*;

public record PotionContents(Holder<Potion> potion, List<MobEffectInstance> customEffects) {
    public static ItemStack createItemStack(Item item, Holder<Potion> potion) { ItemStack s = new ItemStack(item); s.set(DataComponents.POTION_CONTENTS, new PotionContents(potion, List.of())); return s; }
}
