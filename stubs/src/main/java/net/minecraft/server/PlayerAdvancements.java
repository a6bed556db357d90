// Stand-in for Minecraft's PlayerAdvancements: one player's progress, listening on the triggers of unmet criteria.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private ServerPlayer player;
    private final Map<AdvancementHolder, AdvancementProgress> progress = new LinkedHashMap<>();
    private final Map<String, Runnable> unlisten = new LinkedHashMap<>();

    public PlayerAdvancements(ServerAdvancementManager manager, ServerPlayer player) {
        this.player = player;
        reload(manager);
    }

    public ServerPlayer getPlayer() { return player; }

    /** The respawned player takes over the progress. */
    public void setPlayer(ServerPlayer player) { this.player = player; }

    /** Listens for the unmet criteria of every advancement the manager holds; progress is kept. */
    public void reload(ServerAdvancementManager manager) {
        stopListening();
        for (AdvancementHolder holder : manager.getAllAdvancements()) {
            AdvancementProgress p = getOrStartProgress(holder);
            holder.value().criteria().forEach((name, criterion) -> {
                if (!p.isCriterionDone(name)) listen(holder, name, criterion);
            });
        }
    }

    private <T extends CriterionTriggerInstance> void listen(AdvancementHolder holder, String name, Criterion<T> criterion) {
        CriterionTrigger.Listener<T> listener = new CriterionTrigger.Listener<>(criterion.triggerInstance(), holder, name);
        criterion.trigger().addPlayerListener(this, listener);
        unlisten.put(holder.id() + "#" + name, () -> criterion.trigger().removePlayerListener(this, listener));
    }

    public void stopListening() {
        unlisten.values().forEach(Runnable::run);
        unlisten.clear();
    }

    /** Meets one criterion; its listener is dropped. False when it was unknown or met already. */
    public boolean award(AdvancementHolder holder, String criterion) {
        if (!getOrStartProgress(holder).grantProgress(criterion)) return false;
        Runnable r = unlisten.remove(holder.id() + "#" + criterion);
        if (r != null) r.run();
        return true;
    }

    public AdvancementProgress getOrStartProgress(AdvancementHolder holder) {
        return progress.computeIfAbsent(holder, h -> new AdvancementProgress(h.value().criteria().keySet()));
    }
}
