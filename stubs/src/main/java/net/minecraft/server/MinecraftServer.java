// Stand-in for Minecraft's MinecraftServer: levels, players, commands, advancements loaded from the data packs, queued tasks and the tick loop with NeoForge's tick events.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Commands commands = new Commands();
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
    private volatile boolean stopped;
    private int tickCount;
    private boolean runningTasks;

    public MinecraftServer(boolean dedicated) {
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) levels.put(key, new ServerLevel(this, key));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        advancements.apply(standin.Host.dataJson("advancement"), null, null);
    }

    /** Applies the data packs' data again (/reload), and each player's advancements follow it. */
    public CompletableFuture<Void> reloadResources(Collection<String> selectedIds) {
        // The selectedIds argument is ignored, and the reload finishes before the already-complete
        // future is returned, whereas Minecraft reloads asynchronously.
        advancements.apply(standin.Host.dataJson("advancement"), null, null);
        playerList.getPlayers().forEach(p -> p.getAdvancements().reload(advancements));
        return CompletableFuture.completedFuture(null);
    }

    public Commands getCommands() { return commands; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, 4, "Server"); }
    public net.minecraft.core.RegistryAccess.Frozen registryAccess() { return net.minecraft.core.RegistryAccess.SERVER; }
    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public Set<ResourceKey<Level>> levelKeys() { return levels.keySet(); }
    public PlayerList getPlayerList() { return playerList; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public int getTickCount() { return tickCount; }
    public void execute(Runnable task) { tasks.add(task); }
    public boolean isRunning() { return !stopped; }
    public boolean isShutdown() { return stopped; }
    public boolean isStopped() { return stopped; }
    /**
     * The wait argument is ignored: only the stopped flag is set, and no shutdown or save runs.
     */
    public void halt(boolean wait) { stopped = true; }

    public void tickServer(BooleanSupplier hasTime) {
        tickCount++;
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTime, this));
        // Queued tasks run here, inside the tick and right after ServerTickEvent.Pre, whereas
        // Minecraft runs them on its server thread between ticks.
        if (!runningTasks) {
            runningTasks = true;
            for (Runnable r; (r = tasks.poll()) != null; ) r.run();
            runningTasks = false;
        }
        for (ServerLevel level : levels.values()) {
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(hasTime, level));
            level.tick(hasTime);
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(hasTime, level));
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTime, this));
    }
}
