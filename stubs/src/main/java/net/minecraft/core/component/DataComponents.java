// Stand-in for Minecraft's DataComponents: the vanilla component types.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.alchemy.PotionContents;

public class DataComponents {
    /**
     * Unlike Minecraft's, these types carry no codec and are never registered in the data
     * component registry.
     */
    public static final DataComponentType<Integer> MAX_STACK_SIZE = DataComponentType.<Integer>builder().build();
    public static final DataComponentType<Integer> MAX_DAMAGE = DataComponentType.<Integer>builder().build();
    public static final DataComponentType<Integer> DAMAGE = DataComponentType.<Integer>builder().build();
    public static final DataComponentType<net.minecraft.world.item.component.CustomData> CUSTOM_DATA = DataComponentType.<net.minecraft.world.item.component.CustomData>builder().build();
    public static final DataComponentType<Rarity> RARITY = DataComponentType.<Rarity>builder().build();
    public static final DataComponentType<FoodProperties> FOOD = DataComponentType.<FoodProperties>builder().build();
    public static final DataComponentType<PotionContents> POTION_CONTENTS = DataComponentType.<PotionContents>builder().build();
}
