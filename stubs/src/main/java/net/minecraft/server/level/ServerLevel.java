// Stand-in for Minecraft's ServerLevel: a level run by the server, ticking its entities.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }

    public boolean noSave;
    private final ServerChunkCache chunkCache = new ServerChunkCache(this);

    public ServerChunkCache getChunkSource() { return chunkCache; }

    @Override public ServerLevel getLevel() { return this; }

    @Override public List<ServerPlayer> players() {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    public ServerPlayer getRandomPlayer() { var l = players(); return l.isEmpty() ? null : l.get(random.nextInt(l.size())); }

    /** One game tick: time advances, then every entity ticks; removed entities leave the level. */
    public void tick(BooleanSupplier hasTimeLeft) {
        // Here hasTimeLeft reaches only the chunk unloads, and no weather, block ticks or time of
        // day run.
        gameTime++;
        chunkCache.tick(hasTimeLeft, true);
        for (Entity e : List.copyOf(entities)) {
            if (!e.isRemoved()) tickEntity(e);
        }
        entities.removeIf(Entity::isRemoved);
    }

    /** NeoForge's entity tick: EntityTickEvent.Pre (cancel skips), PlayerTickEvent around a player's tick, then Post. */
    private void tickEntity(Entity e) {
        if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.EntityTickEvent.Pre(e)).isCanceled()) return;
        if (e instanceof net.minecraft.world.entity.player.Player p) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.PlayerTickEvent.Pre(p));
        e.tick();
        if (e instanceof net.minecraft.world.entity.player.Player p) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.PlayerTickEvent.Post(p));
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.EntityTickEvent.Post(e));
    }
}
