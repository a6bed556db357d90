/*
 * Builds four advancements in code instead of loading them from JSON, and stores each one by id in
 * a static map. The last three name the first-maid advancement as their parent. The criterion
 * factories call get on the trigger holders, which is why register depends on the triggers already
 * being registered.
 */
package org.pribevo.pr.Content.Compact.Maid.Collection.Advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CTriggerSystem.ComboUnlockTrigger;
import org.pribevo.pr.Content.Compact.Maid.Collection.Advancements.C6CTriggerSystem.MaidCollectionTrigger;

/**
 * The maid collection advancements, built from the trigger factories. register() runs in common
 * setup, after the triggers are registered; ServerAdvancementManagerMixin adds them to the server's
 * advancements after every data load.
 */
public class C6CAdvancements {
    /**
     * LinkedHashMap keeps insertion order, so first_maid comes before its children when the map is
     * read back; a repeated id would replace the earlier entry.
     */
    public static final Map<ResourceLocation, AdvancementHolder> ADVANCEMENTS = new LinkedHashMap<>();

    public static void register() {
        Consumer<AdvancementHolder> output = holder -> ADVANCEMENTS.put(holder.id(), holder);
        AdvancementHolder first = Advancement.Builder.advancement()
                .addCriterion("tamed_maid", MaidCollectionTrigger.hasCollectedMaids(1))
                .save(output, "c6c:maid_collection/first_maid");
        Advancement.Builder.advancement().parent(first)
                .addCriterion("tamed_maids", MaidCollectionTrigger.hasCollectedMaids(10))
                .save(output, "c6c:maid_collection/ten_maids");
        Advancement.Builder.advancement().parent(first)
                .addCriterion("tamed_winefox", MaidCollectionTrigger.hasCollectedMaids(1, "winefox"))
                .save(output, "c6c:maid_collection/winefox");
        // exactly is false, so this completes for any combo id whose path starts with winefox, for
        // example ns:winefox_red.
        Advancement.Builder.advancement().parent(first)
                .addCriterion("unlocked_winefox", ComboUnlockTrigger.hasUnlockedMaid(false, "winefox"))
                .save(output, "c6c:combo_unlock/winefox");
    }
}
