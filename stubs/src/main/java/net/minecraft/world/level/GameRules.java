// Stand-in for Minecraft's GameRules: named rule values per world.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = new Key<>("keepInventory", false);

    private final Map<Key<?>, Boolean> booleans = new HashMap<>();

    /**
     * Nothing ever fills this map, so every rule reads its key's default, unlike Minecraft, where
     * a rule can be changed.
     */
    public boolean getBoolean(Key<BooleanValue> key) { return booleans.getOrDefault(key, key.defaultValue); }

    public record Key<T>(String getId, boolean defaultValue) {}

    public static class BooleanValue {}
}
