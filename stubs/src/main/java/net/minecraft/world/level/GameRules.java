// Stand-in for Minecraft's GameRules: named rule values per world.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = new Key<>("keepInventory", false);
    public static final Key<BooleanValue> RULE_DOMOBSPAWNING = new Key<>("doMobSpawning", true);

    private final Map<Key<?>, Boolean> booleans = new HashMap<>();

    public boolean getBoolean(Key<BooleanValue> key) { return booleans.getOrDefault(key, key.defaultValue); }

    public BooleanValue getRule(Key<BooleanValue> key) { return new BooleanValue(this, key); }

    public record Key<T>(String getId, boolean defaultValue) {}

    public static class BooleanValue {
        private final GameRules rules;
        private final Key<BooleanValue> key;

        BooleanValue(GameRules rules, Key<BooleanValue> key) {
            this.rules = rules;
            this.key = key;
        }

        public boolean get() { return rules.getBoolean(key); }

        public void set(boolean value, net.minecraft.server.MinecraftServer server) { rules.booleans.put(key, value); }
    }
}
