package org.pribevo.pr;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * The mod's loot tables (data/c6c/loot_table/).
 */
public class C6CLootTables {
    // Chests of Bigger End Cities (EndCityPieceMixin).
    public static final ResourceKey<LootTable> END_CITY_TREASURE = ResourceKey.create(Registries.LOOT_TABLE, C6C.id("chests/end_city_treasure"));
}
