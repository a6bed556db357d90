// Stand-in for Minecraft's Level: a dimension with its entities, time, rules and spawn point.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Level extends AttachmentHolder implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    public static final ResourceKey<Level> END = key("the_end");

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources = new DamageSources();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private BlockPos spawnPos = BlockPos.ZERO;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    private static ResourceKey<Level> key(String name) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name));
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.NORMAL;
    public net.minecraft.world.Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(net.minecraft.world.Difficulty difficulty) { this.difficulty = difficulty; }
    public net.minecraft.world.level.storage.LevelData getLevelData() {
        return new net.minecraft.world.level.storage.LevelData() {
            public long getGameTime() { return gameTime; }
        };
    }
    public GameRules getGameRules() { return gameRules; }
    public DamageSources damageSources() { return damageSources; }
    public MinecraftServer getServer() { return null; }

    public BlockPos getSharedSpawnPos() { return spawnPos; }
    public void setDefaultSpawnPos(BlockPos pos, float angle) { spawnPos = pos; }

    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Blocks live in one map with no height check, and every call returns true; flags are
        // ignored and no neighbours are updated. Minecraft returns false outside the build height.
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        return true;
    }

    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /**
     * Block entities sit in their own map, which setBlock never touches, whereas Minecraft removes
     * a block entity when its block is replaced.
     */
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public static boolean isInSpawnableBounds(BlockPos p) { return Math.max(Math.abs(p.getX()), Math.abs(p.getZ())) < 30000000 && Math.abs(p.getY()) < 20000000; }

    public final WorldBorder worldBorder = new WorldBorder();
    public ResourceKey<Biome> biome = net.minecraft.world.level.biome.Biomes.PLAINS;
    public final List<BlockPos> blockUpdatesSent = new ArrayList<>();

    /**
     * Fixed limits for every level, while Minecraft takes them from the dimension type.
     */
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    public boolean isOutsideBuildHeight(BlockPos p) { return p.getY() < getMinBuildHeight() || p.getY() >= getMaxBuildHeight(); }
    public WorldBorder getWorldBorder() { return worldBorder; }
    /**
     * Every position gives the same biome field, while Minecraft's biome varies by position.
     */
    public net.minecraft.core.Holder<Biome> getBiome(BlockPos p) { return new net.minecraft.core.Holder.Reference<>(biome, null); }
    public void sendBlockUpdated(BlockPos p, BlockState o, BlockState n, int flags) { blockUpdatesSent.add(p); }

    public boolean addFreshEntity(Entity entity) {
        if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityJoinLevelEvent(entity)).isCanceled()) return false;
        entity.setLevel(this);
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public final List<net.minecraft.sounds.SoundEvent> localSounds = new ArrayList<>();

    public void playLocalSound(double x, double y, double z, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch, boolean delay) { if (isClientSide) localSounds.add(sound); }

    public List<Entity> getAllEntities() { return entities; }

    public final Long2ObjectLinkedOpenHashMap<LevelChunk> chunks = new Long2ObjectLinkedOpenHashMap<>();

    public LevelChunk getChunk(int x, int z, ChunkStatus status, boolean load) {
        long key = ChunkPos.asLong(x, z);
        return load ? chunks.computeIfAbsent(key, k -> new LevelChunk(new ChunkPos(x, z))) : chunks.get(key);
    }

    /**
     * Fluids come from the chunk's own map, apart from the block state, whereas Minecraft derives
     * a fluid from its block state.
     */
    public FluidState getFluidState(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4, null, true).getFluidState(pos); }

    public List<? extends Player> players() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, net.minecraft.world.phys.AABB area, java.util.function.Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && e.getBoundingBox().intersects(area) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
}
