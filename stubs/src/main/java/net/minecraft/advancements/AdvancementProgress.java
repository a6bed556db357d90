// Stand-in for Minecraft's AdvancementProgress: which criteria of one advancement a player has met.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> completed = new LinkedHashSet<>();

    public AdvancementProgress(Collection<String> criteria) { this.criteria = Set.copyOf(criteria); }

    public boolean isDone() { return !criteria.isEmpty() && completed.containsAll(criteria); }

    public boolean isCriterionDone(String criterion) { return completed.contains(criterion); }

    /** Marks a criterion met; false when unknown or already met. */
    public boolean grantProgress(String criterion) { return criteria.contains(criterion) && completed.add(criterion); }
}
