// Stand-in for Minecraft's SimpleCriterionTrigger: keeps the listeners per player and awards those whose conditions pass.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    private final Map<PlayerAdvancements, Set<Listener<T>>> players = new IdentityHashMap<>();

    public final void addPlayerListener(PlayerAdvancements advancements, Listener<T> listener) {
        players.computeIfAbsent(advancements, a -> new LinkedHashSet<>()).add(listener);
    }

    public final void removePlayerListener(PlayerAdvancements advancements, Listener<T> listener) {
        Set<Listener<T>> set = players.get(advancements);
        if (set != null && set.remove(listener) && set.isEmpty()) players.remove(advancements);
    }

    /** Awards every criterion the player listens for whose player predicate and the given test both pass. */
    protected void trigger(ServerPlayer player, Predicate<T> test) {
        PlayerAdvancements advancements = player.getAdvancements();
        Set<Listener<T>> set = players.get(advancements);
        if (set == null) return;
        List<Listener<T>> passed = new ArrayList<>();
        for (Listener<T> listener : set) {
            T instance = listener.trigger();
            // The player check here only compares names, unlike Minecraft, which tests the
            // predicate against a loot context built for the player.
            if (instance.player().map(p -> p.matches(player)).orElse(true) && test.test(instance)) passed.add(listener);
        }
        passed.forEach(l -> l.run(advancements));
    }

    public interface SimpleInstance extends CriterionTriggerInstance {
        Optional<ContextAwarePredicate> player();
    }
}
