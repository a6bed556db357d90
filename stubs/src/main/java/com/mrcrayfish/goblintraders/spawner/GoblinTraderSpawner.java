// Stand-in for Goblin Traders' GoblinTraderSpawner: spawns goblins near players.
package com.mrcrayfish.goblintraders.spawner;

import com.mrcrayfish.goblintraders.entity.AbstractGoblinEntity;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GoblinTraderSpawner extends net.minecraft.world.level.saveddata.SavedData {
    public static final java.util.Map<ResourceKey<Level>, SpawnData> SPAWNS = new java.util.HashMap<>();
    private final ServerLevel level;
    private final EntityType<? extends AbstractGoblinEntity> type;
    public int runDelay;
    private final IGoblinData data;

    public GoblinTraderSpawner(ServerLevel l, EntityType<? extends AbstractGoblinEntity> t, IGoblinData d) { level = l; type = t; data = d; }

    public static void register(ResourceKey<Level> key, Supplier<EntityType<? extends AbstractGoblinEntity>> type) {
        SpawnData d = new SpawnData(key, type);
        SPAWNS.put(d.levelKey(), d);
    }

    public boolean spawnGoblin() {
        var p = level.getRandomPlayer();
        BlockPos pos = p == null ? null : createSpawnPosition(p.blockPosition(), 32);
        return pos != null && type.spawn(level, pos, net.minecraft.world.entity.MobSpawnType.EVENT) != null;
    }

    protected BlockPos createSpawnPosition(BlockPos c, int r) { return findGround(c.offset(createRandomSpawnableDistance(r), 0, createRandomSpawnableDistance(r))); }
    protected int createRandomSpawnableDistance(int r) { return level.random.nextInt(r * 2 + 1) - r; }

    protected BlockPos findGround(BlockPos p) {
        for (int y = 16; y >= -16; y--) if (level.getBlockState(p.above(y)).isAir() && !level.getBlockState(p.above(y - 1)).isAir()) return p.above(y);
        return null;
    }

    public record SpawnData(ResourceKey<Level> levelKey, Supplier<EntityType<? extends AbstractGoblinEntity>> type) {}
}
