// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item ELYTRA = register("elytra", new Item(new Item.Properties().durability(432).rarity(Rarity.UNCOMMON)));
    public static final Item MACE = register("mace", new MaceItem(new Item.Properties().durability(500).rarity(Rarity.EPIC)));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new Item(new Item.Properties().stacksTo(1)));
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
    /**
     * These are plain Items that stack to 64. In the game each stacks to one, and the bow and axes
     * wear down.
     */
    public static final Item POTION = register("potion", new Item(new Item.Properties())), BOW = register("bow", new Item(new Item.Properties())), IRON_AXE = register("iron_axe", new Item(new Item.Properties())),
        NETHERITE_AXE = register("netherite_axe", new Item(new Item.Properties())), DIAMOND_BLOCK = register("diamond_block", new Item(new Item.Properties())), NETHERITE_BLOCK = register("netherite_block", new Item(new Item.Properties()));
    public static final Item RED_DYE = register("red_dye", new Item(new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties())), IRON_INGOT = register("iron_ingot", new Item(new Item.Properties())),
        GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
