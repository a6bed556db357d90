package org.pribevo.pr;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;

/**
 * Holds fluid, item and entity type tag keys in this mod's namespace.
 */
public class C6CTags {

    public static final TagKey<Fluid> WATER_LIKE_FLUID = FluidTags.create(C6C.id("water_like_fluid"));

    // Item tiers for the Tooltips rarity filter: only items in BEAMABLE_ITEMS are looked up in the
    // tier tags.
    public static final TagKey<Item> BEAMABLE_ITEMS = TagKey.create(Registries.ITEM, C6C.id("beamable_items"));
    public static final TagKey<Item> UNCOMMON_ITEMS = TagKey.create(Registries.ITEM, C6C.id("uncommon_items"));
    public static final TagKey<Item> RARE_ITEMS = TagKey.create(Registries.ITEM, C6C.id("rare_items"));
    public static final TagKey<Item> EPIC_ITEMS = TagKey.create(Registries.ITEM, C6C.id("epic_items"));
    public static final TagKey<Item> LEGENDARY_ITEMS = TagKey.create(Registries.ITEM, C6C.id("legendary_items"));
    public static final TagKey<Item> MYTHIC_ITEMS = TagKey.create(Registries.ITEM, C6C.id("mythic_items"));

    // Entity types that take less damage from the Curse of Wrath.
    public static final TagKey<EntityType<?>> RESIST_TO_WRATH = TagKey.create(Registries.ENTITY_TYPE, C6C.id("resist_to_wrath"));
    // Entity types that Create's deployer fake player cannot hurt.
    public static final TagKey<EntityType<?>> INVULNERABLE_TO_DEPLOYER = TagKey.create(Registries.ENTITY_TYPE, C6C.id("invulnerable_to_deployer"));

    /**
     * Calling this loads the class, which creates the tag key.
     */
    public static void register() {
    }
}
