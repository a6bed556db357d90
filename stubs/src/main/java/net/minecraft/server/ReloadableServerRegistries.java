// Stand-in for Minecraft's ReloadableServerRegistries: loot tables read from the class path.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.computeIfAbsent(key, k -> {
                // Each table is read from the class path once, then cached; reloadResources never
                // refreshes it.
                var in = ClassLoader.getSystemResourceAsStream("data/" + k.location().getNamespace() + "/loot_table/" + k.location().getPath() + ".json");
                return in == null ? LootTable.EMPTY : new LootTable(com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in)).getAsJsonObject());
            });
        }
    }
}
