// Stand-in for Minecraft's LootContext: the random source and registries while a loot table rolls.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.MappedRegistry;
import net.minecraft.util.RandomSource;

public record LootContext(LootParams params, RandomSource getRandom, HolderGetter.Provider getResolver) {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final HolderGetter.Provider REGISTRIES = new HolderGetter.Provider() {
        public Optional lookup(net.minecraft.resources.ResourceKey key) { return Optional.ofNullable(MappedRegistry.ALL.get(key)).map(r -> (HolderGetter) r::getHolder); }
    };
}
